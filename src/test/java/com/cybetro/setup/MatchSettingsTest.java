/*
 * Drives the match settings screen from the main menu through the helpers of SetupScreens, and
 * checks both what it shows and the GameSettings it leaves in the shared session. One test picks a
 * thematic team game, narrows the categories on the categories screen and follows Next to team
 * settings. Another pushes the turn time past both ends of its range and checks the choices after
 * going back. The third buys a locked category in the paid strip through the stub store. Each test
 * starts again from the main menu, and SetupScreens resets the store's purchase state after each
 * one.
 */
package com.cybetro.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;

import com.android.billingclient.api.StubStore;
import com.cybetro.R;
import com.cybetro.domain.entity.GameDifficulty;
import com.cybetro.domain.entity.GameMode;
import com.cybetro.domain.entity.GameSettings;
import com.cybetro.domain.entity.SpeakingMode;

import java.util.Collections;

import org.junit.Test;

/** The match settings screen (MatchSettingsFragment). */
public class MatchSettingsTest extends SetupScreens {
    /**
     * The paid categories strip of the match settings screen; the last test relies on row 0 being
     * a locked category.
     */
    private static final int STRIP = R.id.matchPaidCategoriesRecyclerView;

    @Test
    public void thematicGameSettingsGoToTheSessionAndOpenTeamSettings() {
        launchToMainMenu();
        click(R.id.thematicButton);
        // The thematic button opens the same match settings screen, here with the game mode chips
        // shown; from the player button they are hidden, as PlayerSetupTest checks.
        assertEquals("matchSettingsFragment", destinationName());
        assertTrue(view(R.id.gameModeChipGroup).isShown());
        tap(R.id.gameModeTeamsChip);
        tap(R.id.difficultyHardChip);
        click(R.id.timeOnTurnPlusButton);
        // One plus press from the default reads 40 s, and 40 appears again in the GameSettings
        // expected at the end.
        assertEquals("40 s", text(R.id.timeOnTurnText));
        tap(R.id.bonusTimeSwitch);
        // enrageSwitch starts checked: the next test reads it as unchecked after a single tap.
        tap(R.id.enrageSwitch);
        tap(R.id.skipFineSwitch);
        // No category counts as chosen until the categories screen confirms a choice.
        assertEquals("None chosen", text(R.id.categoriesSummaryText));

        click(R.id.chooseCategoriesButton);
        assertEquals("categoriesFragment", destinationName());
        // All count as selected at first: turning off the other two leaves Animals.
        tapRow(R.id.freeCategoriesRecyclerView, rowNamed(R.id.freeCategoriesRecyclerView, R.id.categoryName, "Food"));
        tapRow(R.id.freeCategoriesRecyclerView, rowNamed(R.id.freeCategoriesRecyclerView, R.id.categoryName, "General"));
        // Confirming returns to match settings, and the summary names the one category left on.
        click(R.id.selectCategoriesButton);
        assertEquals("matchSettingsFragment", destinationName());
        assertEquals("Animals", text(R.id.categoriesSummaryText));

        click(R.id.matchSettingsNextButton);
        assertEquals("teamSettingsFragment", destinationName());
        // The category is stored by its id, the lowercase "animals", not by the name shown on
        // screen.
        assertEquals(new GameSettings(GameMode.TEAM_VS_TEAM, GameDifficulty.HARD, Collections.singletonList("animals"),
                15, 40, false, false, false, SpeakingMode.ONE_TO_ONE), session().settings);
    }

    @Test
    public void timeStaysWithinTenToHundredTwentyAndTheChoicesSurviveGoingBack() {
        launchToMainMenu();
        // The player button opens the same settings screen without the mode chips.
        click(R.id.playerButton);
        // Three minus presses from the default end at the floor of 10 s; a press at the floor
        // leaves the value unchanged.
        for (int i = 0; i < 3; i++) {
            click(R.id.timeOnTurnMinusButton);
        }
        assertEquals("10 s", text(R.id.timeOnTurnText));
        // Twelve plus presses from 10 s end at 120 s, the ceiling, however many of them press
        // against it.
        for (int i = 0; i < 12; i++) {
            click(R.id.timeOnTurnPlusButton);
        }
        assertEquals("120 s", text(R.id.timeOnTurnText));
        tap(R.id.difficultyEasyChip);
        tap(R.id.enrageSwitch);
        // Leaving for player settings and coming back must keep the time, the difficulty chip and
        // the switch as they were set.
        click(R.id.matchSettingsNextButton);
        back();
        assertEquals("matchSettingsFragment", destinationName());
        assertEquals("120 s", text(R.id.timeOnTurnText));
        assertTrue(((Checkable) view(R.id.difficultyEasyChip)).isChecked());
        assertFalse(((Checkable) view(R.id.enrageSwitch)).isChecked());
        click(R.id.matchSettingsNextButton);
        assertEquals("playerSettings", destinationName());
        // Pressing Next again stores the kept values in the session settings.
        assertEquals(120, session().settings.getTimeForTurn());
        assertEquals(GameDifficulty.EASY, session().settings.getGameDifficulty());
    }

    @Test
    public void aLockedCategoryInTheStripIsChosenOnlyOnceItIsPaidFor() {
        launchToMainMenu();
        click(R.id.playerButton);
        // Row 0 of the strip is the locked Travel category.
        assertEquals("Travel", text(row(STRIP, 0), R.id.categoryName));
        // The stub store ends this purchase flow as cancelled, so the category stays locked and
        // unchosen.
        tapRow(STRIP, 0);
        // The row updates after background diffing, so the check is retried rather than read once.
        eventually(() -> assertEquals(View.VISIBLE, row(STRIP, 0).findViewById(R.id.paidIcon).getVisibility()));
        assertEquals("None chosen", text(R.id.categoriesSummaryText));
        // Makes the next purchase flow succeed; forgetPurchases resets this after the test.
        StubStore.approveNextPurchaseForTest();
        tapRow(STRIP, 0);
        // Once the category is bought its lock icon goes, and the same tap also chooses it.
        eventually(() -> assertEquals(View.GONE, row(STRIP, 0).findViewById(R.id.paidIcon).getVisibility()));
        assertEquals("Travel", text(R.id.categoriesSummaryText));
    }
}
