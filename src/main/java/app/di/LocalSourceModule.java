/*
 * Koin definition lambda that assembles CategoryInteractorImpl from three scope bindings: the
 * GameDataSource, the ProductSource and SharedPreferences.
 */
package app.di;

import android.content.SharedPreferences;

import app.billing.ProductSource;
import app.game.domain.CategoryInteractorImpl;
import app.game.domain.GameDataSource;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocalSourceModule  extends Lambda implements Function2 {

    public static final LocalSourceModule INSTANCE = new LocalSourceModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;

        // The constructor fixes the argument order as data source, product source, then
        // preferences. Each lookup takes the default unqualified definition, so the preferences
        // are the store returned by the SharedPreferences definition.
        return new CategoryInteractorImpl(
                (GameDataSource) $receiver.get(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null),
                (ProductSource) $receiver.get(Reflection.getOrCreateKotlinClass(ProductSource.class), null, null),
                (SharedPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)
        );
    }

    public LocalSourceModule() {
        super(2);
    }
}
