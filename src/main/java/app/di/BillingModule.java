/*
 * Koin definition that builds a HistoryRepoImpl from the scope's HistoryDao and Gson bindings.
 */
package app.di;

import app.billing.HistoryRepoImpl;
import app.history.db.HistoryDao;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class BillingModule extends Lambda<HistoryRepoImpl> implements Function2<Scope, DefinitionParameters, HistoryRepoImpl> {
    /**
     * Holds no state, so this one shared instance can serve every call.
     */
    public static final BillingModule INSTANCE = new BillingModule();

    public BillingModule() {
        super(2);
    }

    @Override
    public final HistoryRepoImpl invoke(Scope scope, DefinitionParameters parameters) {
        // The parameters are checked for null but never read, and both dependencies come from
        // unqualified lookups.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        // Arguments follow HistoryRepoImpl's constructor order: the DAO first, then Gson.
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The second dependency is the same Gson type that RestoreModule hands to
        // RestoreGameStore as gson.
        return new HistoryRepoImpl((HistoryDao) scope.get(Reflection.getOrCreateKotlinClass(HistoryDao.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
