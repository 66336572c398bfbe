/*
 * Runs SettingsController's suspend setters through await and checks both the raw
 * SharedPreferences keys they write and the GeneralSettings the controller reads back.
 * GeneralSettings takes sound, analytics and locale in that order, as the case with only sound
 * turned back on shows.
 */
package com.cybetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.settings.control.SettingsController;

import com.cybetro.domain.entity.GeneralSettings;

import org.junit.Test;

/** General settings go through SettingsController down to SharedPreferences and back. */
public class SettingsDataTest extends DataTestBase {
    @Test
    public void settingsAreStoredAndReadBack() {
        SettingsController settings = koin(SettingsController.class);
        await((s, c) -> settings.setRussianLocale(c));
        await((s, c) -> settings.disableSound(c));
        await((s, c) -> settings.disableAnalytics(c));

        SharedPreferences prefs = koin(SharedPreferences.class);
        assertEquals("ru", prefs.getString("LOCALE_KEY", null));
        // The default true makes these checks fail if the key was never written.
        assertFalse(prefs.getBoolean("SOUND_KEY", true));
        assertFalse(prefs.getBoolean("ANALYTICS_KEY", true));
        // A new Koin lookup reads back the values written above.
        GeneralSettings read = koin(SettingsController.class).getSettings();
        assertEquals(new GeneralSettings(false, false, "ru"), read);
        assertTrue(read.isRussianLocale());
    }

    /** Unset keys: sound and analytics on, language of the device; each switch turns back on its own. */
    @Test
    public void defaultsAndSwitchingBack() {
        SettingsController settings = koin(SettingsController.class);
        assertEquals(new GeneralSettings(true, true, "en"), settings.getGeneralSettings());

        await((s, c) -> settings.setRussianLocale(c));
        await((s, c) -> settings.disableSound(c));
        await((s, c) -> settings.disableAnalytics(c));
        await((s, c) -> settings.enableSound(c));
        // (true, false, "ru"): sound is on again while analytics and the Russian locale stay as
        // set.
        assertEquals(new GeneralSettings(true, false, "ru"), settings.getGeneralSettings());
        await((s, c) -> settings.enableAnalytics(c));
        await((s, c) -> settings.setEnglishLocale(c));
        GeneralSettings read = settings.getGeneralSettings();
        // Undoing every switch brings the settings back to the unset defaults.
        assertEquals(new GeneralSettings(true, true, "en"), read);
        assertTrue(read.isEnglishLocale());
    }
}
