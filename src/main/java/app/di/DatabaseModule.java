/*
 * Koin definition lambda that opens the app's Room AppDatabase, using the Context taken from the
 * scope.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import com.cybetro.data.db.AppDatabase;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DatabaseModule  extends Lambda implements Function2 {

    public final DatabaseOwner owner;

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        Context context = (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The file is named after the application's package name, so every Context from the scope
        // yields the same database.
        String dbName =
                context.getApplicationContext().getPackageName();

        // When a schema version has no migration, Room drops and recreates the tables, losing
        // stored rows instead of failing to open.
        return Room.databaseBuilder(context, AppDatabase.class, dbName)
                .fallbackToDestructiveMigration().build();
    }

    public DatabaseModule(DatabaseOwner owner) {
        super(2);
        this.owner = owner;
    }
}
