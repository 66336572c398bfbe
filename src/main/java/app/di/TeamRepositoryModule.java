/*
 * Koin definition lambda that builds PauseViewModel from the scope's RestoreGameStorage. The
 * summary-rules and restore-game view model definitions resolve the same storage type. The second
 * invoke argument is ignored.
 */
package app.di;

import app.game.domain.RestoreGameStorage;
import app.pausedialog.PauseViewModel;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TeamRepositoryModule  extends Lambda implements Function2 {

    public static final TeamRepositoryModule INSTANCE = new TeamRepositoryModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new PauseViewModel((RestoreGameStorage) $receiver.get(Reflection.getOrCreateKotlinClass(RestoreGameStorage.class), null, null));
    }

    public TeamRepositoryModule() {
        super(2);
    }
}
