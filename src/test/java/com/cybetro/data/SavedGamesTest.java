/*
 * Checks the unfinished-game store RestoreGameStorage and the played-games store
 * HistoryRepository, both taken from Koin. The fixtures game(step) and played(date, winner) are
 * compared with equals, so what is written must read back field for field. History calls are
 * suspend functions run through await, and lookups made after a write read back what the earlier
 * lookup stored.
 */
package com.cybetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game.domain.HistoryRepository;
import app.game.domain.RestoreGameStorage;

import com.cybetro.domain.entity.GameData;
import com.cybetro.domain.entity.GameSettings;
import com.cybetro.domain.entity.History;
import com.cybetro.domain.entity.Player;
import com.cybetro.domain.entity.RestoreGameData;
import com.cybetro.domain.entity.SettingsData;
import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.hat.Hat;
import com.cybetro.domain.entity.turn.Turn;
import com.cybetro.presentation.items.LeaderBoardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** The unfinished game (SharedPreferences) and played games (Room). */
public class SavedGamesTest extends DataTestBase {
    /**
     * One hat worn by every player and team in these fixtures.
     */
    private static final Hat HAT = new Hat("hat_top", 1, true, "Tall", "Top hat", Arrays.asList("Count"));

    /**
     * Only step varies between calls, so game(2) and game(3) differ in that field alone and show
     * which save was read back.
     */
    private static RestoreGameData game(int step) {
        Turn turn = new Turn(new Turn.Player("Ann", HAT), new Turn.Player("Bob", HAT), true, false,
                new ArrayList<>(Collections.singletonList(new Turn.Word(Turn.Word.State.Guessed, "cat", false, true))));
        Team team = new Team(1, HAT, Arrays.asList(new Player("Ann", HAT), new Player("Bob", HAT)));
        GameData data = new GameData(new GameSettings(), Collections.singletonList(team), Arrays.asList("cat", "dog"),
                Collections.singletonList("dog"), turn, Collections.singletonList(turn), Collections.emptyList(),
                step, 0, Arrays.asList(0, 1), 12);
        return new RestoreGameData(new SettingsData(), data);
    }

    /**
     * The date decides the order: the game dated 2000 is expected before the one dated 1000.
     */
    private static History played(long date, String winner) {
        return new History(date, new SettingsData(), Arrays.asList(new LeaderBoardItem(1, "7", 1, winner),
                new LeaderBoardItem(2, "3", 1, "Bob")));
    }

    @Test
    public void unfinishedGameSavedFoundLoadedAndCleared() {
        RestoreGameStorage storage = koin(RestoreGameStorage.class);
        // On empty storage there is no saved game and load returns null.
        assertFalse(storage.hasSavedGame());
        assertNull(storage.load());

        storage.save(game(2));
        // Written after save(game(2)), the step-3 data is what the later lookup reads as restore
        // data.
        storage.saveRestoreData(game(3));
        RestoreGameStorage later = koin(RestoreGameStorage.class);
        assertTrue(later.isGameRestorable());
        assertEquals(game(3), later.getRestoreData());

        // Cleared through the second lookup, the game is gone for the first one too.
        later.clearGame();
        assertFalse(storage.hasSavedGame());
        assertNull(storage.load());
    }

    @Test
    public void playedGamesSavedListedNewestFirstCountedAndDeleted() {
        HistoryRepository history = koin(HistoryRepository.class);
        // The count starts at 0; the cast unboxes the Integer the suspend call returns.
        assertEquals(0, (int) this.<Integer>await((s, c) -> history.countHistory(c)));
        History first = played(1000, "Ann");
        History second = played(2000, "Cid");
        this.<Unit>await((s, c) -> history.saveHistory(first, c));
        this.<Unit>await((s, c) -> history.saveHistory(second, c));

        List<History> listed = await((s, c) -> history.getHistory(c));
        assertEquals(Arrays.asList(second, first), listed);
        assertEquals(2, (int) this.<Integer>await((s, c) -> history.countHistory(c)));

        // The element read back at index 1 equals first, so only the older game is deleted.
        this.<Unit>await((s, c) -> history.deleteHistory(listed.get(1), c));
        // A fresh Koin lookup sees the deletion.
        assertEquals(Collections.singletonList(second), await((s, c) -> koin(HistoryRepository.class).getHistory(c)));
        assertEquals(1, (int) this.<Integer>await((s, c) -> history.countHistory(c)));
    }
}
