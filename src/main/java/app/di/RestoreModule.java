package app.di;

import android.content.SharedPreferences;

import app.billing.RestoreGameStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new RestoreGameStore per call. Its constructor throws if either dependency is null.
 */
public final class RestoreModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, RestoreGameStore> {
    public static final RestoreModule INSTANCE = new RestoreModule();

    public RestoreModule() {
        super(2);
    }

    @Override
    public final RestoreGameStore invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // This e.f.e.j_2 instance becomes the gson field of RestoreGameStore.
        return new RestoreGameStore((e.f.e.j_2) scope.a(Reflection.getOrCreateKotlinClass(e.f.e.j_2.class), null, null), (SharedPreferences) scope.a(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
