package app.di;

import app.billing.ProductSource;
import app.game.domain.GameDataSource;
import app.welcome.coroutines.WelcomeViewModel;

import o.a.c.n.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a WelcomeViewModel from the GameDataSource and ProductSource the receiver returns, in
 * that order. Every invoke creates a new view model instance.
 */
public final class StatsUseCaseModule  extends Lambda implements Function2 {

    public static final StatsUseCaseModule INSTANCE = new StatsUseCaseModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        a $receiver = (a) receiver;
        return new WelcomeViewModel((GameDataSource) $receiver.a(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null), (ProductSource) $receiver.a(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null));
    }

    public StatsUseCaseModule() {
        super(2);
    }
}
