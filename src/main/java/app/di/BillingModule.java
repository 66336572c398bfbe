package app.di;

import app.billing.HistoryRepoImpl;
import app.history.db.HistoryDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new app.billing HistoryRepoImpl on every call.
 */
public final class BillingModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, HistoryRepoImpl> {
    public static final BillingModule INSTANCE = new BillingModule();

    public BillingModule() {
        super(2);
    }

    @Override
    public final HistoryRepoImpl invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The second dependency is the same e.f.e.j_2 type that RestoreModule hands to
        // RestoreGameStore as gson.
        return new HistoryRepoImpl((HistoryDao) scope.a(Reflection.getOrCreateKotlinClass(HistoryDao.class), null, null), (e.f.e.j_2) scope.a(Reflection.getOrCreateKotlinClass(e.f.e.j_2.class), null, null));
    }
}
