/*
 * Koin definition that builds a CategoriesViewModel from the scope's CategoryRepository and
 * ProductSource bindings.
 */
package app.di;

import app.billing.ProductSource;
import app.game.domain.CategoryRepository;
import app.hats.categories.CategoriesViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RoomModule extends Lambda<CategoriesViewModel> implements Function2<Scope, DefinitionParameters, CategoriesViewModel> {
    /**
     * Stateless, so this one instance is reused.
     */
    public static final RoomModule INSTANCE = new RoomModule();

    public RoomModule() {
        super(2);
    }

    @Override
    public final CategoriesViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A new view model is built per call. Lookups use no qualifier or parameters, and
        // GameModule resolves the same two types for the other view model it builds.
        return new CategoriesViewModel((CategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null), (ProductSource) scope.get(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null));
    }
}
