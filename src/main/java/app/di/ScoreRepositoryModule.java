/*
 * Koin definition lambda that builds SummaryRulesViewModel from the scope's RestoreGameStorage.
 * The storage is resolved on each invoke, so view models built here share it only if the storage
 * definition yields a single instance.
 */
package app.di;

import app.game.domain.RestoreGameStorage;
import app.rules.SummaryRulesViewModel;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScoreRepositoryModule  extends Lambda implements Function2 {

    public static final ScoreRepositoryModule INSTANCE = new ScoreRepositoryModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new SummaryRulesViewModel((RestoreGameStorage) $receiver.get(Reflection.getOrCreateKotlinClass(RestoreGameStorage.class), null, null));
    }

    public ScoreRepositoryModule() {
        super(2);
    }
}
