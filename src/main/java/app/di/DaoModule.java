/*
 * Koin definition lambda that supplies the history DAO. It resolves the AppDatabase from the scope
 * and returns that database's getHistoryDao(), so the DAO comes from whichever AppDatabase the
 * scope holds.
 */
package app.di;

import com.cybetro.data.db.AppDatabase;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DaoModule  extends Lambda implements Function2 {

    public static final DaoModule INSTANCE = new DaoModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return ((AppDatabase)
                ($receiver.get(Reflection.getOrCreateKotlinClass(AppDatabase.class),
                null, null))).getHistoryDao();
    }

    public DaoModule() {
        super(2);
    }
}
