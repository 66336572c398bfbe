/*
 * Koin definition lambda that builds FirestoreDataRepoImpl from three scope bindings.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.FirestoreDataRepoImpl;
import app.data.repo.SettingsRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SessionStoreModule  extends Lambda implements Function2 {

    public static final SessionStoreModule INSTANCE = new SessionStoreModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        // The constructor order is preferences, the app.data.repo SettingsRepository, then
        // Context. Java evaluates the arguments left to right, so a failed SharedPreferences
        // lookup stops the call before the other two types are resolved.
        return
                new FirestoreDataRepoImpl(
                        (SharedPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (SettingsRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null),
                        (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public SessionStoreModule() {
        super(2);
    }
}
