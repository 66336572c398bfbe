/*
 * Koin definition lambda that builds ContextDrawableIdResolver from the scope's Context. The
 * scope's Context binding decides which Context the resolver gets; this class does not choose it.
 */
package app.di;

import android.content.Context;

import app.ui.layout.ContextDrawableIdResolver;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResourceProviderModule  extends Lambda implements Function2 {

    public static final ResourceProviderModule INSTANCE = new ResourceProviderModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new ContextDrawableIdResolver((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ResourceProviderModule() {
        super(2);
    }
}
