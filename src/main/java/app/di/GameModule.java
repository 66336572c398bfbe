package app.di;

import app.billing.Analytics;
import app.billing.ProductSource;
import app.game.domain.CategoryRepository;
import app.presentation.hats.categories.MatchSettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the MatchSettingsViewModel from app.presentation.hats.categories. SoundModule builds a
 * different class with the same simple name.
 */
public final class GameModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, MatchSettingsViewModel> {
    public static final GameModule INSTANCE = new GameModule();

    public GameModule() {
        super(2);
    }

    @Override
    public final MatchSettingsViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Order is CategoryRepository, Analytics, ProductSource, matching the constructor.
        return new MatchSettingsViewModel((CategoryRepository) scope.a(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null), (Analytics) scope.a(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (ProductSource) scope.a(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null));
    }
}
