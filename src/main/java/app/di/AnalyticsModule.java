/*
 * Koin definition lambda that builds the analytics tracker. invoke casts its first argument to the
 * resolving Scope and takes Context and SharedPreferences from it. It turns the Context into the
 * Firebase Analytics instance and passes both values to FirebaseAnalyticsTracker. The second
 * argument is ignored.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.FirebaseAnalyticsTracker;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsModule  extends Lambda implements Function2 {

    public static final AnalyticsModule INSTANCE = new AnalyticsModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        FirebaseAnalytics firebaseAnalytics =
                FirebaseAnalytics.getInstance((Context) $receiver
                        .get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        SharedPreferences sharedPreferences =
                (SharedPreferences) $receiver.get(Reflection
                        .getOrCreateKotlinClass(SharedPreferences.class), null, null);
        return new FirebaseAnalyticsTracker(firebaseAnalytics, sharedPreferences);
    }

    public AnalyticsModule() {
        // Arity 2 matches Function2, so the two-argument invoke is the entry point the scope
        // calls.
        super(2);
    }
}
