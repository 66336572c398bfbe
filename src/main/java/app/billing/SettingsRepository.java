/*
 * Reads and writes the general settings in SharedPreferences: sound under "SOUND_KEY", the
 * analytics switch under "ANALYTICS_KEY" and the language under "LOCALE_KEY". The setters complete
 * at once and return Unit without suspending, and only the sound setter also logs an analytics
 * event.
 */
package app.billing;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.cybetro.domain.entity.GeneralSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SettingsRepository implements app.data.repo.SettingsRepository {
    public final Analytics analytics;
    public final SharedPreferences prefs;

    public SettingsRepository(SharedPreferences sharedPreferences, Analytics analytics2) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        Intrinsics.checkParameterIsNotNull(analytics2, "analytics");
        this.prefs = sharedPreferences;
        this.analytics = analytics2;
    }

    @Override
    public GeneralSettings getGeneralSettings() {
        SharedPreferences sharedPreferences = this.prefs;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // The device language is the default, so a Russian-language device with no saved choice
        // gives "ru".
        String string = sharedPreferences.getString("LOCALE_KEY", locale.getLanguage());
        // Guards against a null from getString by falling back to the device language again.
        if (string == null) {
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale2, "Locale.getDefault()");
            string = locale2.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(string, "Locale.getDefault().language");
        }
        // Both switches default to true when unset, the same default FirebaseAnalyticsTracker uses
        // for "ANALYTICS_KEY".
        return new GeneralSettings(this.prefs.getBoolean("SOUND_KEY", true), this.prefs.getBoolean("ANALYTICS_KEY", true), string);
    }

    @Override
    public Object setLanguage(String str, Continuation<? super Unit> continuation) {
        this.prefs.edit().putString("LOCALE_KEY", str).apply();
        return Unit.INSTANCE;
    }

    @Override
    public Object setOption(boolean z, Continuation<? super Unit> continuation) {
        Analytics analytics2 = this.analytics;
        Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.setupSounds;
        Bundle bundle = new Bundle();
        // The event carries the new state as text; passing false gives "disabled".
        bundle.putString("soundIsEnabled", z ? "enabled" : "disabled");
        Unit unit = Unit.INSTANCE;
        // The event is logged before the preference is written, so it is sent even when the value
        // does not change.
        analytics2.logEvent(analyticsEvent, bundle);
        this.prefs.edit().putBoolean("SOUND_KEY", z).apply();
        return unit;
    }

    @Override
    public Object setSecondOption(boolean z, Continuation<? super Unit> continuation) {
        // Turning this off stops FirebaseAnalyticsTracker from logging later events, because it
        // checks this key on every call.
        this.prefs.edit().putBoolean("ANALYTICS_KEY", z).apply();
        return Unit.INSTANCE;
    }
}
