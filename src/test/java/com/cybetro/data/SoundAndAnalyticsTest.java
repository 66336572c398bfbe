/*
 * Checks SoundPlayer, fetched from Koin as SoundEffects, against Robolectric's ShadowSoundPool,
 * and analytics logging through the base class's events(). The shadow plays a sound only after
 * notifyResourceLoaded reports its load, and throws IllegalArgumentException for a resource never
 * loaded, so tests call it between the play request and the check. Logging depends on the
 * analytics switch in SettingsController, so events stop while it is off.
 */
package com.cybetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Pair;

import app.billing.Analytics;
import app.game.domain.SoundEffects;
import app.game.domain.SoundPlayer;
import app.settings.control.SettingsController;

import com.cybetro.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** Sounds through SoundPlayer, analytics events through FirebaseAnalyticsTracker. */
public class SoundAndAnalyticsTest extends DataTestBase {
    @Test
    public void soundIsPlayed() {
        SoundEffects sounds = koin(SoundEffects.class);
        // The cast reaches SoundPlayer's soundPool field, the pool whose loads and plays the
        // shadow records.
        ShadowSoundPool pool = shadowOf(((SoundPlayer) sounds).soundPool);
        sounds.playAccepted();
        pool.notifyResourceLoaded(R.raw.correct, true);
        assertTrue(pool.wasResourcePlayed(R.raw.correct));
        // Loaded once: played again, it plays from the pool at once, with no new load.
        sounds.playAccepted();
        // Two playbacks are recorded, one per call, and only the first needed the load notice.
        assertEquals(2, pool.getResourcePlaybacks(R.raw.correct).size());
    }

    @Test
    public void analyticsEventIsLogged() {
        Analytics analytics = koin(Analytics.class);
        Bundle params = new Bundle();
        params.putString("category", "food");
        analytics.logEvent(Analytics.AnalyticsEvent.selectedCategory, params);
        analytics.logEvent(Analytics.AnalyticsEvent.pressRules);

        List<Pair<String, Bundle>> events = events();
        assertEquals(2, events.size());
        assertEquals("selectedCategory", events.get(0).first);
        assertEquals("food", events.get(0).second.getString("category"));
        // appVersion is added to each event, including pressRules, which was logged with no
        // params.
        assertEquals(11, events.get(0).second.getInt("appVersion"));
        assertEquals("pressRules", events.get(1).first);
        assertEquals(11, events.get(1).second.getInt("appVersion"));
    }

    /** Sound off: nothing is even loaded, and the setting is read on every call. */
    @Test
    public void soundOffPlaysNothing() {
        SettingsController settings = koin(SettingsController.class);
        SoundEffects sounds = koin(SoundEffects.class);
        ShadowSoundPool pool = shadowOf(((SoundPlayer) sounds).soundPool);
        await((s, c) -> settings.disableSound(c));
        sounds.playSwipe();
        // The throw shows that playSwipe never asked the pool to load the sound while sound was
        // off.
        assertThrows(IllegalArgumentException.class, () -> pool.notifyResourceLoaded(R.raw.swipe, true));
        assertFalse(pool.wasResourcePlayed(R.raw.swipe));

        await((s, c) -> settings.enableSound(c));
        sounds.playSwipe();
        // With sound switched back on, the same call loads the sound and, once notified, plays it.
        pool.notifyResourceLoaded(R.raw.swipe, true);
        assertTrue(pool.wasResourcePlayed(R.raw.swipe));
    }

    /**
     * Analytics off silences every event, the data layer's own included (turning sound on logs
     * setupSounds); turning it back on sends again.
     */
    @Test
    public void analyticsOffSendsNothing() {
        SettingsController settings = koin(SettingsController.class);
        await((s, c) -> settings.disableSound(c));
        // disableSound logs setupSounds, the first event of this test, with soundIsEnabled set to
        // "disabled".
        assertEquals("setupSounds", events().get(0).first);
        assertEquals("disabled", events().get(0).second.getString("soundIsEnabled"));

        await((s, c) -> settings.disableAnalytics(c));
        await((s, c) -> settings.enableSound(c));
        koin(Analytics.class).logEvent(Analytics.AnalyticsEvent.pressRules);
        // Still one event: both the setupSounds from enableSound and pressRules were dropped.
        assertEquals(1, events().size());

        await((s, c) -> settings.enableAnalytics(c));
        koin(Analytics.class).logEvent(Analytics.AnalyticsEvent.pressRules);
        // Index 1 is the event right after the first setupSounds.
        assertEquals("pressRules", events().get(1).first);
    }
}
