/*
 * Koin definition that builds a RestoreGameStorageImpl around whatever RestoreGameStorage binding
 * the scope resolves.
 */
package app.di;

import app.game.domain.RestoreGameStorageImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Wraps the app.data.repo.RestoreGameStorage from scope. RestoreGameStore in app.billing
 * implements that interface.
 */
public final class AnalyticsConfigModule extends Lambda<RestoreGameStorageImpl> implements Function2<Scope, DefinitionParameters, RestoreGameStorageImpl> {
    /**
     * The lambda holds no state, so this single instance can be registered once and reused.
     */
    public static final AnalyticsConfigModule INSTANCE = new AnalyticsConfigModule();

    public AnalyticsConfigModule() {
        // Arity 2 matches the scope receiver and the definition parameters.
        super(2);
    }

    @Override
    public final RestoreGameStorageImpl invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The lookup passes no qualifier and no parameters, so the unqualified RestoreGameStorage
        // binding is used; the parameters given to invoke are not read.
        return new RestoreGameStorageImpl((app.data.repo.RestoreGameStorage) scope.get(Reflection.getOrCreateKotlinClass(app.data.repo.RestoreGameStorage.class), null, null));
    }
}
