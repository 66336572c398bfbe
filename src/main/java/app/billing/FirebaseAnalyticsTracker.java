/*
 * Sends Analytics events to Firebase Analytics only while the "ANALYTICS_KEY" preference is true,
 * tagging each event's parameters with appVersion 11.
 */
package app.billing;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker extends Analytics {
    public final FirebaseAnalytics firebaseAnalytics;
    public final SharedPreferences sharedPreferences;

    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics, SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "analytics");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.firebaseAnalytics = firebaseAnalytics;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void logEvent(Analytics.AnalyticsEvent analyticsEvent, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(analyticsEvent, "event");
        // A missing preference counts as true, so events are logged until the user turns the
        // switch off; SettingsRepository writes this same key.
        if (this.sharedPreferences.getBoolean("ANALYTICS_KEY", true)) {
            if (bundle != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("appVersion", 11);
                // The caller's own bundle is changed, and any appVersion it already holds is
                // overwritten with 11.
                bundle.putAll(bundle2);
            }
            FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
            // The event is logged under its enum constant's name.
            String name = analyticsEvent.name();
            if (bundle == null) {
                bundle = new Bundle();
                bundle.putInt("appVersion", 11);
            }
            firebaseAnalytics2.logEvent(name, bundle);
        }
    }
}
