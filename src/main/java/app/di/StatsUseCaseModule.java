/*
 * Koin definition lambda that builds WelcomeViewModel from the scope's GameDataSource and
 * ProductSource. The category interactor definition resolves the same two bindings, so both see
 * one data source and one product source only if those definitions yield single instances.
 */
package app.di;

import app.billing.ProductSource;
import app.game.domain.GameDataSource;
import com.cybetro.presentation.welcome.WelcomeViewModel;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StatsUseCaseModule  extends Lambda implements Function2 {

    public static final StatsUseCaseModule INSTANCE = new StatsUseCaseModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new WelcomeViewModel((GameDataSource) $receiver.get(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null), (ProductSource) $receiver.get(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null));
    }

    public StatsUseCaseModule() {
        super(2);
    }
}
