/*
 * Saves finished games through the app's history repository before launch, opens the history
 * screen from the main menu, and checks what its list shows. The static builders make games on
 * chosen days and hours so rows sort and group by day predictably; SummaryRulesTest reuses
 * playerGame, at and save to put a replayable game in place. Rows are read through the
 * RecyclerView's adapter and view holders, and swipe drives the list with raw touch events. A row
 * must therefore be laid out on screen before rowText, swipe or replay can reach it.
 */
package com.cybetro.menus;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.domain.HistoryRepository;
import app.hats.settings.MatchSettingsViewModel;

import com.cybetro.R;
import com.cybetro.domain.entity.*;
import com.cybetro.domain.entity.hat.Hat;
import com.cybetro.presentation.items.LeaderBoardItem;

import java.util.*;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

/** Played games listed, replayed and deleted on the history screen. */
public class HistoryTest extends MenusTestBase {
    /**
     * Month and year are fixed, so only day and hour vary: at(2, 9) and at(2, 18) fall on the same
     * calendar day and share one date heading, while at(1, 10) starts an earlier day.
     */
    static long at(int day, int hour) {
        return new GregorianCalendar(2024, Calendar.MARCH, day, hour, 0).getTimeInMillis();
    }

    static Player player(String name, String hat, int art) {
        return new Player(name, new Hat(hat, art, true, "", hat, Collections.emptyList()));
    }

    /** A finished game as GameResultViewModel records it: the session's settings and the leaderboard. */
    static History played(long date, GameSettings settings, List<Player> players, int places) {
        // One leaderboard item per place, numbered from 1, with 10 - i as its text, so three
        // places give 9, 8 and 7.
        List<LeaderBoardItem> board = new ArrayList<>();
        for (int i = 1; i <= places; i++) {
            board.add(new LeaderBoardItem(i, String.valueOf(10 - i), R.drawable.hat_top, "Winner " + i));
        }
        // The players are copied into a mutable ArrayList, and the count passed is that list's
        // size, so teamGame records zero players.
        return new History(date, new SettingsData(settings, players.size(), new ArrayList<>(Arrays.asList(2, 2)),
                new ArrayList<>(players), new ArrayList<>()), board);
    }

    /**
     * Three players, one category and easy difficulty; SummaryRulesTest expects exactly these when
     * it replays this game.
     */
    static History playerGame(long date) {
        return played(date, new GameSettings(GameMode.PLAYER_VS_PLAYER, GameDifficulty.EASY, Collections.singletonList("animals"),
                2, 45, false, true, false, SpeakingMode.ONE_TO_ONE), Arrays.asList(player("Ann", "hat_top", R.drawable.hat_top),
                player("Bob", "hat_cap", R.drawable.hat_cap), player("Cid", "hat_chef", R.drawable.hat_chef)), 3);
    }

    static History teamGame(long date) {
        return played(date, new GameSettings(GameMode.TEAM_VS_TEAM, GameDifficulty.HARD, Collections.singletonList("food"),
                3, 60, true, false, true, SpeakingMode.ONE_TO_MANY), Collections.emptyList(), 2);
    }

    /** Saves the games, oldest first, through the app's history repository. */
    static void save(History... games) throws InterruptedException {
        HistoryRepository repository = KoinJavaComponent.get(HistoryRepository.class);
        for (History game : games) {
            // runBlocking stores each game before the next one starts and before the app is
            // launched.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveHistory(game, c));
        }
    }

    int rows() {
        return ((RecyclerView) view(R.id.historyRecyclerView)).getAdapter().getItemCount();
    }

    /** The text a row shows in the view; empty when the view is hidden. */
    String rowText(int position, int id) {
        View view = row(position).findViewById(id);
        // A hidden view yields "" rather than its text, so an empty result means the date heading
        // is hidden, not blank.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    /** A finger drags the row leftwards across the list and lifts. */
    void swipe(int position) {
        View list = view(R.id.historyRecyclerView);
        // Touches land at the row's vertical middle, in list coordinates, so the drag starts on
        // that row.
        float y = row(position).getTop() + row(position).getHeight() / 2f;
        float x = list.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 8% of the width, 16 ms apart, carry the finger 80% across: on a 1000-pixel
        // list, from x 990 to x 190.
        for (int i = 0; i < 10; i++) {
            idle(16);
            x -= list.getWidth() * 0.08f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The long idle lets the swipe-away animation and the deletion finish before the caller
        // checks the list.
        idle(1000);
    }

    @Test
    public void gamesListedNewestFirstWithOneDatePerDayAndReplayed() throws Exception {
        History latest = playerGame(at(2, 18));
        save(playerGame(at(1, 10)), teamGame(at(2, 9)), latest);
        launchToMainMenu();
        openFromMainMenu(R.id.historyButton, R.id.historyFragment);

        // Newest first: row 0 is day 2 at 18:00, row 1 day 2 at 9:00 and row 2 day 1, so only rows
        // 0 and 2 start a day and show a date.
        assertEquals(3, rows());
        assertEquals("02 Mar 2024", rowText(0, R.id.historyDateTitle));
        assertEquals("", rowText(1, R.id.historyDateTitle));
        assertEquals("01 Mar 2024", rowText(2, R.id.historyDateTitle));
        // Row 1 is the team game; its mode, speaking-mode and team-count texts are joined with "|"
        // so one assertion checks all three.
        assertEquals("Team vs team|One explains to the team|2 teams", String.join("|", rowText(1, R.id.historyModeText),
                rowText(1, R.id.gameModeText), rowText(1, R.id.historyTeamsCountText)));

        // Replaying the newest row must put that game's settings and players into the
        // activity-wide match session.
        replay(0);
        MatchSettingsViewModel session = shared(MatchSettingsViewModel.class);
        assertEquals(latest.getSettingsData().getGameSettings(), session.settings);
        assertEquals(latest.getSettingsData().getCustomisedPlayers(), session.customisedPlayers);
    }

    @Test
    public void swipedRowsAreDeletedUntilTheEmptyStateShows() throws Exception {
        // Both games fall on day 1, so before any deletion the second row shows no date.
        save(playerGame(at(1, 10)), teamGame(at(1, 12)));
        launchToMainMenu();
        openFromMainMenu(R.id.historyButton, R.id.historyFragment);
        assertEquals("", rowText(1, R.id.historyDateTitle));

        // Row 0 is the team game at 12:00, the newer of the two.
        swipe(0); // the list is read again from the repository after each deletion
        waitFor(() -> rows() == 1);
        assertEquals("the day's first row now carries the date", "01 Mar 2024", rowText(0, R.id.historyDateTitle));
        // The surviving row is the player game.
        assertEquals("Every player for themselves", rowText(0, R.id.historyModeText));

        // Deleting the last row hides the list container and shows the empty state instead.
        swipe(0);
        waitFor(() -> view(R.id.historyEmptyContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.historyContainer).getVisibility());
    }

    @Test
    public void theEleventhRowCanBeSwipedAwayToo() throws Exception {
        for (int day = 1; day <= 12; day++) {
            save(playerGame(at(day, 10)));
        }
        launchToMainMenu();
        openFromMainMenu(R.id.historyButton, R.id.historyFragment);
        ((RecyclerView) view(R.id.historyRecyclerView)).scrollToPosition(11);
        idle(300);
        swipe(10);
        // Twelve rows minus the swiped one.
        waitFor(() -> rows() == 11);
    }
}
