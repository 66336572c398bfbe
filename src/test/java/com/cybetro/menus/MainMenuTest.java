/*
 * Starts the app at the main menu and checks that each button navigates to its screen and comes
 * back with Back, and that the privacy link starts a view intent. A paused game written to the
 * restore storage before launch makes the unfinished-game card appear; one test opens it, then
 * discards it. savedGame and storage are also used by SummaryRulesTest to resume this same game.
 */
package com.cybetro.menus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.game.domain.RestoreGameStorage;

import com.cybetro.R;
import com.cybetro.domain.entity.*;
import com.cybetro.domain.entity.hat.Hat;
import com.cybetro.domain.entity.turn.Turn;
import com.cybetro.presentation.items.GameType;

import java.util.*;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

/** The main menu's buttons and link, and the unfinished-game card. */
public class MainMenuTest extends MenusTestBase {
    /** A paused team game, as PauseButtonAction saves it: the session's settings and the game's state. */
    static RestoreGameData savedGame() {
        // One hat object is shared by the team, both players and the turn.
        Hat hat = new Hat("hat_top", R.drawable.hat_top, true, "", "Top hat", Collections.emptyList());
        Team team = new Team(0, hat, Arrays.asList(new Player("Ann", hat), new Player("Bob", hat)));
        GameSettings settings = new GameSettings(GameMode.TEAM_VS_TEAM, GameDifficulty.NORMAL,
                Collections.singletonList("animals"), 2, 30, true, true, true, SpeakingMode.ONE_TO_ONE);
        Turn turn = new Turn(new Turn.Player("Ann", hat), new Turn.Player("Bob", hat), true, true, new ArrayList<>());
        // The final 17 comes back as the game's remaining time when SummaryRulesTest resumes this
        // game.
        GameData game = new GameData(settings, Collections.singletonList(team), Arrays.asList("cat", "dog"),
                Arrays.asList("dog", "cat"), turn, Collections.emptyList(), Collections.emptyList(), 2, 0,
                Collections.singletonList(1), 17);
        // The settings record one team and no separate players; the game state is stored with
        // them.
        return new RestoreGameData(new SettingsData(settings, 3, new ArrayList<>(Arrays.asList(2)),
                new ArrayList<>(), new ArrayList<>(Collections.singletonList(team))), game);
    }

    static RestoreGameStorage storage() {
        // Resolved from Koin, so the test reads and writes the same storage the app uses.
        return KoinJavaComponent.get(RestoreGameStorage.class);
    }

    /**
     * Checks the destination right after the click, then goes Back and waits for the main menu so
     * the next button can be pressed; gameType, when given, must match the argument the opened
     * screen received.
     */
    private void opens(int button, String screen, GameType gameType) {
        click(button);
        assertEquals(screen, destinationName());
        if (gameType != null) {
            assertEquals(gameType, currentFragment().getArguments().getParcelable("gameType"));
        }
        back();
        waitForScreen(R.id.mainFragment);
    }

    @Test
    public void buttonsOpenTheirScreensAndPrivacyLinkOpensThePolicy() {
        launchToMainMenu();
        assertEquals("no saved game, no card", View.GONE, view(R.id.restoreGameCard).getVisibility());
        opens(R.id.settingsButton, "settingsFragment", null);
        opens(R.id.helpButton, "rulesFragment", null);
        opens(R.id.historyButton, "historyFragment", null);
        opens(R.id.teamButton, "matchSettingsFragment", GameType.TEAM_VS_TEAM);
        opens(R.id.playerButton, "matchSettingsFragment", GameType.PLAYER_VS_PLAYER);
        opens(R.id.thematicButton, "matchSettingsFragment", GameType.NON_SELECTED);

        // The link leaves the app, so Robolectric's record of the next started activity is checked
        // instead of a navigation destination.
        click(R.id.termsLinkText);
        Intent intent = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity().getString(R.string.privacy_text_url), intent.getDataString());
    }

    @Test
    public void unfinishedGameCardContinuesInRestoreModeOrIsDiscarded() {
        // Saved before launch so the main menu finds it when it first shows.
        storage().save(savedGame());
        launchToMainMenu();
        assertEquals(View.VISIBLE, view(R.id.restoreGameCard).getVisibility());
        click(R.id.restoreGameButton);
        assertEquals("summaryRulesFragment", destinationName());
        // isForRestore tells the summary screen to resume the saved game rather than start a new
        // one.
        assertTrue(currentFragment().getArguments().getBoolean("isForRestore"));
        assertTrue("opening it alone keeps the saved game", storage().hasSavedGame());

        navController().popBackStack(); // the summary screen ignores Back; leave it as a game's end does
        waitForScreen(R.id.mainFragment);
        // Tapping the card's title discards the saved game: the card hides and the storage is
        // emptied.
        click(R.id.restoreTitle);
        assertEquals(View.GONE, view(R.id.restoreGameCard).getVisibility());
        assertFalse(storage().hasSavedGame());
    }
}
