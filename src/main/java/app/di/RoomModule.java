package app.di;

import app.billing.ProductSource;
import app.game.domain.CategoryRepository;
import app.hats.categories.CategoriesViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new CategoriesViewModel on every call.
 */
public final class RoomModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, CategoriesViewModel> {
    public static final RoomModule INSTANCE = new RoomModule();

    public RoomModule() {
        super(2);
    }

    @Override
    public final CategoriesViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // CategoryRepository goes first and ProductSource second, because the constructor takes
        // them in that order.
        return new CategoriesViewModel((CategoryRepository) scope.a(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null), (ProductSource) scope.a(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null));
    }
}
