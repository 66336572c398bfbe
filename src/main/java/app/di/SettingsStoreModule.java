/*
 * Koin definition lambda that builds app.billing.SettingsRepository from the scope's
 * SharedPreferences and Analytics. This type differs from the app.data.repo SettingsRepository
 * that other definitions resolve.
 */
package app.di;

import android.content.SharedPreferences;

import app.billing.Analytics;
import app.billing.SettingsRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsStoreModule extends Lambda implements Function2 {

    public static final SettingsStoreModule INSTANCE = new SettingsStoreModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        // Both lookups pass a null qualifier and null parameters, so each takes the default
        // definition of its type. Preferences come first and analytics second.
        return new SettingsRepository(
                (SharedPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                (Analytics) $receiver.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }

    public SettingsStoreModule() {
        super(2);
    }
}
