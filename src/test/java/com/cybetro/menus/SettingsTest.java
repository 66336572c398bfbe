/*
 * Drives the settings screen from the main menu and checks the stored GeneralSettings, the toasts
 * and a hint dialog. Choices are read back both from SettingsController, resolved through Koin,
 * and from the chips when the screen is opened again. The purchase check's outcome is read from
 * Robolectric's latest toast; one test swaps the ProductSource in Koin to make that check fail.
 */
package com.cybetro.menus;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Checkable;
import android.widget.TextView;

import app.billing.ProductSource;
import app.settings.control.SettingsController;

import com.android.billingclient.api.StubStore;
import com.cybetro.R;
import com.cybetro.domain.entity.GeneralSettings;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.junit.Test;
import org.mockito.Mockito;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The general settings, stored and shown again; purchases checked; hints. */
public class SettingsTest extends MenusTestBase {
    private GeneralSettings stored() {
        // Same controller the app uses, so it reflects what the screen stored.
        return KoinJavaComponent.get(SettingsController.class).getSettings();
    }

    private boolean checked(int id) {
        return ((Checkable) view(id)).isChecked();
    }

    private void openSettings() {
        openFromMainMenu(R.id.settingsButton, R.id.settingsFragment);
    }

    @Test
    public void choicesAreStoredAndShownAgainOnReturn() {
        launchToMainMenu();
        openSettings();
        // The defaults: English, sound on, analytics on.
        assertTrue(checked(R.id.langEnChip) && checked(R.id.soundOnChip) && checked(R.id.analyticsOnChip));

        tap(R.id.soundOffChip);
        tap(R.id.analyticsOffChip);
        tap(R.id.langRuChip);
        // The title switching language shows the locale change has been applied before the stored
        // values are read.
        waitFor(() -> text(R.id.langTitleText).startsWith("Язык"));
        assertEquals("ru", stored().getLocale());
        assertFalse(stored().isSoundOn());
        assertFalse(stored().isAnalyticsOn());

        // Earlier analytics calls are forgotten, so only those after analytics was turned off are
        // counted.
        Mockito.clearInvocations(firebaseAnalytics);
        back();
        waitForScreen(R.id.mainFragment);
        // The main menu also shows the chosen language.
        assertEquals("Настройки", text(R.id.settingsButton));
        openSettings();
        assertEquals("analytics off: nothing is sent", 0, events().size());
        // Each pair is checked both ways, so exactly one chip of it is on.
        assertTrue(checked(R.id.langRuChip) && !checked(R.id.langEnChip));
        assertTrue(checked(R.id.soundOffChip) && !checked(R.id.soundOnChip));
        assertTrue(checked(R.id.analyticsOffChip) && !checked(R.id.analyticsOnChip));
    }

    @Test
    public void checkPurchasesTellsNoneOrTheCountAndHintsShowTheirTooltip() {
        launchToMainMenu();
        openSettings();
        click(R.id.checkPurchaseButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No purchases found", ShadowToast.getTextOfLatestToast());

        StubStore.recordPurchaseForTest("travel");
        click(R.id.checkPurchaseButton);
        // Waiting for this exact text skips the earlier toast, which stays the latest until the
        // new one shows.
        waitFor(() -> "Purchases restored: 1".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping a section title opens its hint as a dialog.
        click(R.id.soundTitleText);
        TextView tooltip = ShadowDialog.getLatestDialog().findViewById(R.id.tooltipText);
        assertEquals(activity().getString(R.string.general_settings_section_sound_hint), tooltip.getText().toString());
    }

    /** The store cannot be reached: the app's billing is swapped in Koin for one whose restore fails. */
    @Test
    public void checkPurchasesTellsWhenTheStoreFails() {
        launchToMainMenu();
        // Collecting this flow throws at once, as an unreachable store would.
        Flow<List<String>> failing = (collector, continuation) -> {
            throw new IllegalStateException("store unreachable");
        };
        ProductSource broken = new ProductSource() {
            public Flow<String> buy(String id, Activity activity) {
                // Never reached: only the restore path is used.
                throw new UnsupportedOperationException();
            }

            public Flow<List<String>> getPurchasedIds(boolean force) {
                return failing;
            }
        };
        // Swapped after launch but before the settings screen opens, which then gets the failing
        // source.
        redefine(ProductSource.class, (scope, params) -> broken);

        openSettings();
        click(R.id.checkPurchaseButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not check purchases. Try again later.", ShadowToast.getTextOfLatestToast());
    }
}
