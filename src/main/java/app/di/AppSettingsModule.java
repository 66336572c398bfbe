/*
 * Koin definition lambda that builds BillingServiceImpl from the scope's Context and Analytics
 * bindings. Both lookups pass a null qualifier and null parameters, so each asks for the default
 * unqualified definition of its type.
 */
package app.di;

import android.content.Context;

import app.billing.Analytics;
import app.billing.BillingServiceImpl;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppSettingsModule  extends Lambda implements Function2 {

    public static final AppSettingsModule INSTANCE = new AppSettingsModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new BillingServiceImpl((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Analytics) $receiver.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }

    public AppSettingsModule() {
        super(2);
    }
}
