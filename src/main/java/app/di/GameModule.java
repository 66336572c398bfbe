/*
 * Koin definition that combines the scope's CategoryRepository, Analytics and ProductSource
 * bindings into a new view model on each call.
 */
package app.di;

import app.billing.Analytics;
import app.billing.ProductSource;
import app.game.domain.CategoryRepository;
import app.hats.categories.MatchSettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the MatchSettingsViewModel from app.hats.categories. SoundModule builds a
 * different class with the same simple name.
 */
public final class GameModule extends Lambda<MatchSettingsViewModel> implements Function2<Scope, DefinitionParameters, MatchSettingsViewModel> {
    /**
     * Holds no state, so this one instance can be reused.
     */
    public static final GameModule INSTANCE = new GameModule();

    public GameModule() {
        super(2);
    }

    @Override
    public final MatchSettingsViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Arguments are passed in constructor order: repository, analytics, product source.
        // RoomModule resolves the same CategoryRepository and ProductSource types for
        // CategoriesViewModel, and none of the lookups uses a qualifier or parameters.
        return new MatchSettingsViewModel((CategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (ProductSource) scope.get(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null));
    }
}
