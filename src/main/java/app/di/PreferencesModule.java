/*
 * Koin definition lambda that opens the app's private SharedPreferences file for the Context
 * resolved from the scope.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferencesModule  extends Lambda implements Function2 {

    public static final PreferencesModule INSTANCE = new PreferencesModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        // The file name is the package name with "_preferences" added, so package app.x gives
        // app.x_preferences. MODE_PRIVATE limits the file to this app, and Android returns one
        // cached instance per name within a process.
        Context context = (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The app's default shared preferences file
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public PreferencesModule() {
        super(2);
    }
}
