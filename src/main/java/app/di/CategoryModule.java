/*
 * Koin definition that builds a GameViewModel from the scope's CategoryRepository and
 * GameDataSource bindings.
 */
package app.di;

import app.game.domain.CategoryRepository;
import app.game.domain.GameDataSource;
import app.game.GameViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CategoryModule extends Lambda<GameViewModel> implements Function2<Scope, DefinitionParameters, GameViewModel> {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final CategoryModule INSTANCE = new CategoryModule();

    public CategoryModule() {
        super(2);
    }

    @Override
    public final GameViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Lookups go by type only, with no qualifier or parameters, and the parameters passed to
        // invoke are not read. TimerModule and TimerUiModule look up GameDataSource the same
        // unqualified way.
        return new GameViewModel((CategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null), (GameDataSource) scope.get(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null));
    }
}
