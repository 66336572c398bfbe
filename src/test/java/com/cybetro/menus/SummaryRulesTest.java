/*
 * Reaches the summary screen in two ways, by replaying a saved history game and by continuing the
 * unfinished game, then presses "next" and inspects the activity-wide GameViewModel. A replay
 * builds a fresh game from the match session, while a restore must take over the saved state
 * unchanged and use it up. Both tests reuse the builders in HistoryTest and MainMenuTest, so
 * changing those games changes what is expected here.
 */
package com.cybetro.menus;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.game.GameViewModel;
import app.game.domain.GameDataSource;

import com.cybetro.R;
import com.cybetro.domain.entity.*;
import com.cybetro.domain.entity.category.Category;

import java.util.*;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

/** The summary screen's short rules, full rules link, and "next" for a new or restored game. */
public class SummaryRulesTest extends MenusTestBase {
    GameViewModel game() {
        // Activity-wide, so it is the same instance the game screens use.
        return shared(GameViewModel.class);
    }

    /** The rule text on the summary screen's single page. */
    String shortRules() {
        // The summary pager has one page: the pager's child 0 is its RecyclerView and that list's
        // child 0 the page, whose second text is the rule text.
        return texts(((ViewGroup) ((ViewPager2) view(R.id.rulesViewPager)).getChildAt(0)).getChildAt(0)).get(1);
    }

    @Test
    public void nextStartsANewGameFromTheSessionAndOpensTheNextTurn() throws Exception {
        // Replayed from the history, so the session holds the game's settings and players.
        History played = HistoryTest.playerGame(HistoryTest.at(1, 10));
        HistoryTest.save(played);
        launchToMainMenu();
        openFromMainMenu(R.id.historyButton, R.id.historyFragment);
        replay(0);
        assertEquals(activity().getString(R.string.rules_pvp_general), shortRules());
        // The title leads to the full rules; Back returns to the summary.
        click(R.id.summaryRulesTitle);
        assertEquals("rulesFragment", destinationName());
        back();
        waitForScreen(R.id.summaryRulesFragment);

        click(R.id.summaryRulesNextButton);
        assertEquals("nextTurnFragment", destinationName());
        List<Player> players = played.getSettingsData().getCustomisedPlayers();
        for (int i = 0; i < 3; i++) {
            // In a player game team i is built from player i alone, with that player's hat.
            Team own = new Team(i, players.get(i).getHat(), Collections.singletonList(players.get(i)));
            assertEquals("every player is a team of their own", own, game().teams.get(i));
        }
        assertEquals(3, game().teams.size());
        // Three players times two words each gives six.
        assertEquals("2 words a player", 6, game().words.size());
        // The replayed game is easy and limited to animals, so every word must be among that
        // category's easy words.
        Category animals = KoinJavaComponent.get(GameDataSource.class).getCategories().stream()
                .filter(category -> category.getCategoryId().equals("animals")).findFirst().get();
        assertTrue(game().words + " are easy animals", animals.getWords().getEasy().containsAll(game().words));
        // The first player speaks first.
        assertEquals("Ann", text(R.id.nextTurnSpeakerNameText));
    }

    /** Continues the unfinished game from the main menu: its state is taken over, not a new game. */
    @Test
    public void nextResumesTheRestoredGame() {
        RestoreGameData saved = MainMenuTest.savedGame();
        MainMenuTest.storage().save(saved);
        launchToMainMenu();
        click(R.id.restoreGameButton);
        waitForScreen(R.id.summaryRulesFragment);
        assertEquals(activity().getString(R.string.rules_tvt_general), shortRules());

        click(R.id.summaryRulesNextButton);
        assertEquals("nextTurnFragment", destinationName());
        GameData data = saved.getGameData();
        assertEquals(data.getTeams(), game().teams);
        assertEquals(data.getWords(), game().words);
        // currentWords is copied into an ArrayList so list equality holds whatever collection type
        // the view model keeps.
        assertEquals(data.getCurrentWords(), new ArrayList<>(game().currentWords));
        assertEquals(data.getCurrentTurn(), game().currentTurn);
        // 17 is the last value in MainMenuTest's saved GameData.
        assertEquals(Integer.valueOf(17), game().remainingTime);
        assertFalse("the saved game is used up", MainMenuTest.storage().hasSavedGame());
    }
}
