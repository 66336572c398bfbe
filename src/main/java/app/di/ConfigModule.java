package app.di;

import app.game.domain.HistoryRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new app.game.domain HistoryRepositoryImpl on every call.
 */
public final class ConfigModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, HistoryRepositoryImpl> {
    public static final ConfigModule INSTANCE = new ConfigModule();

    public ConfigModule() {
        super(2);
    }

    @Override
    public final HistoryRepositoryImpl invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The full name selects app.game.repo.HistoryRepository, not the app.game.domain type with
        // the same simple name.
        return new HistoryRepositoryImpl((app.game.repo.HistoryRepository) scope.a(Reflection.getOrCreateKotlinClass(app.game.repo.HistoryRepository.class), null, null));
    }
}
