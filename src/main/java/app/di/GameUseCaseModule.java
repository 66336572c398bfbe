/*
 * Koin definition lambda that builds BillingViewModel from the scope's SettingsController and
 * ProductSource bindings, passed in that order. Each lookup uses a null qualifier and null
 * parameters, so it gets the default definition of that type.
 */
package app.di;

import app.billing.ProductSource;
import app.hats.billing.BillingViewModel;
import app.settings.control.SettingsController;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameUseCaseModule  extends Lambda implements Function2 {

    public static final GameUseCaseModule INSTANCE = new GameUseCaseModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new BillingViewModel((SettingsController) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), null, null), (ProductSource) $receiver.get(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null));
    }

    public GameUseCaseModule() {
        super(2);
    }
}
