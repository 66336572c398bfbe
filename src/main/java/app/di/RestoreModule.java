/*
 * Koin definition that builds a RestoreGameStore from the scope's Gson and SharedPreferences
 * bindings. The saved game lives under "restoreGameKey" in whichever preferences file is resolved
 * here.
 */
package app.di;

import android.content.SharedPreferences;

import app.billing.RestoreGameStore;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RestoreModule extends Lambda<RestoreGameStore> implements Function2<Scope, DefinitionParameters, RestoreGameStore> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final RestoreModule INSTANCE = new RestoreModule();

    public RestoreModule() {
        super(2);
    }

    @Override
    public final RestoreGameStore invoke(Scope scope, DefinitionParameters parameters) {
        // The parameters are checked for null but never read, and both dependencies come from
        // unqualified lookups by type.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // This Gson instance becomes the gson field of RestoreGameStore.
        return new RestoreGameStore((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
