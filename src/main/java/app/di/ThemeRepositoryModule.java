/*
 * Koin definition lambda that builds RestoreGameViewModel around the scope's RestoreGameStorage.
 * Each invoke resolves the storage again and returns a new view model, so how the definitions are
 * registered decides whether either object is reused.
 */
package app.di;

import app.game.domain.RestoreGameStorage;
import app.main.RestoreGameViewModel;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ThemeRepositoryModule  extends Lambda implements Function2 {

    public static final ThemeRepositoryModule INSTANCE = new ThemeRepositoryModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new RestoreGameViewModel((RestoreGameStorage) $receiver.get(Reflection.getOrCreateKotlinClass(RestoreGameStorage.class), null, null));
    }

    public ThemeRepositoryModule() {
        super(2);
    }
}
