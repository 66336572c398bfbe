/*
 * Koin definition that builds a HistoryViewModel from the scope's app.game.domain
 * HistoryRepository and Analytics bindings.
 */
package app.di;

import app.billing.Analytics;
import app.game.domain.HistoryRepository;
import app.history.HistoryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NavigationModule extends Lambda<HistoryViewModel> implements Function2<Scope, DefinitionParameters, HistoryViewModel> {
    /**
     * Stateless singleton; every invoke builds a fresh view model.
     */
    public static final NavigationModule INSTANCE = new NavigationModule();

    public NavigationModule() {
        super(2);
    }

    /**
     * Analytics is resolved by its abstract type, the same type GameModule and SoundModule look
     * up.
     */
    @Override
    public final HistoryViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Throws if Koin hands over a null scope or parameters; the parameters are not read
        // afterwards.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // This HistoryRepository is the app.game.domain one. ConfigModule wraps a different
        // HistoryRepository from app.data.repo.
        return new HistoryViewModel((HistoryRepository) scope.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
