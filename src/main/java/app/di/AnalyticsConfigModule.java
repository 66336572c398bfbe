package app.di;

import app.game.domain.RestoreGameStorageImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Wraps the app.game.repo.RestoreGameStorage from scope. RestoreGameStore in app.billing
 * implements that interface.
 */
public final class AnalyticsConfigModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, RestoreGameStorageImpl> {
    public static final AnalyticsConfigModule INSTANCE = new AnalyticsConfigModule();

    public AnalyticsConfigModule() {
        super(2);
    }

    @Override
    public final RestoreGameStorageImpl invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new RestoreGameStorageImpl((app.game.repo.RestoreGameStorage) scope.a(Reflection.getOrCreateKotlinClass(app.game.repo.RestoreGameStorage.class), null, null));
    }
}
