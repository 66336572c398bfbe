package app.di;

import app.game.domain.CategoryRepository;
import app.game.domain.GameDataSource;
import app.game.GameViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new GameViewModel on every call from the CategoryRepository and GameDataSource that
 * scope supplies.
 */
public final class CategoryModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, GameViewModel> {
    public static final CategoryModule INSTANCE = new CategoryModule();

    public CategoryModule() {
        // Arity 2 matches the two arguments invoke takes.
        super(2);
    }

    @Override
    public final GameViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new GameViewModel((CategoryRepository) scope.a(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null), (GameDataSource) scope.a(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null));
    }
}
