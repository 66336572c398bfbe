/*
 * Koin definition that builds a HistoryRepositoryImpl around the scope's
 * app.data.repo.HistoryRepository binding.
 */
package app.di;

import app.game.domain.HistoryRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ConfigModule extends Lambda<HistoryRepositoryImpl> implements Function2<Scope, DefinitionParameters, HistoryRepositoryImpl> {
    /**
     * One stateless instance serves every call.
     */
    public static final ConfigModule INSTANCE = new ConfigModule();

    public ConfigModule() {
        // Arity 2: the scope receiver and the definition parameters.
        super(2);
    }

    /**
     * Returns a new wrapper on each call; the parameters are only checked for null and then
     * ignored.
     */
    @Override
    public final HistoryRepositoryImpl invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The full name selects app.data.repo.HistoryRepository, not the app.game.domain type with
        // the same simple name.
        return new HistoryRepositoryImpl((app.data.repo.HistoryRepository) scope.get(Reflection.getOrCreateKotlinClass(app.data.repo.HistoryRepository.class), null, null));
    }
}
