/*
 * Koin definition lambda that returns a new Gson with default settings on every call. It needs
 * nothing from the scope, so it ignores both arguments.
 */
package app.di;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GsonModule  extends Lambda implements Function2 {

    public static final GsonModule INSTANCE = new GsonModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        return new GsonBuilder().create();
    }

    public GsonModule() {
        super(2);
    }
}
