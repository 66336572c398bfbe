/*
 * Tests the turn order, the scores and the restore of the turn order on GameViewModel, without any
 * screen. game builds a view model from Koin with fixed settings, the given teams and a new
 * TurnManager; turns draws turns with nextTurn and renders them as "speaker>guesser"; restore
 * rebuilds the TurnManager from the GameData the view model saves. Team hats use even indexes, so
 * the teams wear Hat0, Hat2 and Hat4.
 */
package com.cybetro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.game.GameViewModel;
import app.game.domain.TurnManager;

import com.cybetro.AppTestBase;
import com.cybetro.domain.entity.*;
import com.cybetro.domain.entity.turn.Turn;
import com.cybetro.domain.entity.turn.Turn.Word;
import com.cybetro.presentation.items.LeaderBoardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

/** Turn orders, scores and the restore of the turn order, through the app's classes. */
public class GameRulesTest extends AppTestBase {

    /** A game as the summary screen starts it: teams of the given players (player mode: one each). */
    static GameViewModel game(GameMode mode, SpeakingMode speaking, String[]... teams) {
        GameViewModel game = KoinJavaComponent.get(GameViewModel.class);
        // Only the mode and the speaking mode vary from test to test; every other setting is
        // fixed.
        game.settings = new GameSettings(mode, GameDifficulty.NORMAL, Collections.emptyList(), 5, 30, true, true, false, speaking);
        List<Team> list = new ArrayList<>();
        Map<Team, Integer> positions = new LinkedHashMap<>();
        for (String[] names : teams) {
            // The hat index is twice the team index (0, 2, 4), and every player of a team wears
            // the team's hat.
            int hat = list.size() * 2;
            List<Player> players = new ArrayList<>();
            for (String name : names) {
                players.add(GameScreensTest.player(name, hat));
            }
            Team team = new Team(list.size(), GameScreensTest.hat(hat), players);
            list.add(team);
            positions.put(team, 0);
        }
        game.teams = list;
        game.words = Arrays.asList("w1", "w2");
        // Going by restore's argument order, 1 and 0 are the step and current position of a new
        // game, and every team starts at player position 0.
        game.playerPickerInteractor = new TurnManager(game.settings, list, 1, 0, positions);
        return game;
    }

    /** The next turns as "speaker>guesser". */
    static String turns(GameViewModel game, int count) {
        StringBuilder pairs = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each call advances the order, so turns consumes the turns it prints, and a second
            // call continues from there.
            Turn turn = game.nextTurn();
            pairs.append(turn.getSpeaker().getName()).append('>').append(turn.getGuesser().getName()).append(' ');
        }
        return pairs.toString().trim();
    }

    @Test
    public void turnOrdersPairSpeakersAndGuessersByModeAndSpeakingMode() {
        // Three players, one to one: each speaks to the next player, then to the one after, so all
        // six ordered pairs occur before A>B comes again.
        assertEquals("A>B B>C C>A A>C B>A C>B A>B",
                turns(game(GameMode.PLAYER_VS_PLAYER, SpeakingMode.ONE_TO_ONE, new String[]{"A"}, new String[]{"B"}, new String[]{"C"}), 7));
        // Teams speak in turn, and each speaker explains to the next teammate: A>B, B>E, E>A in
        // one team and C>D, D>F, F>C in the other, interleaved.
        assertEquals("A>B C>D B>E D>F E>A F>C A>B",
                turns(game(GameMode.TEAM_VS_TEAM, SpeakingMode.ONE_TO_ONE, new String[]{"A", "B", "E"}, new String[]{"C", "D", "F"}), 7));
        GameViewModel hats = game(GameMode.TEAM_VS_TEAM, SpeakingMode.ONE_TO_MANY, new String[]{"A", "B"}, new String[]{"C", "D"});
        // One to many: the guesser is the speaking team's hat, while speakers still rotate inside
        // each team.
        assertEquals("A>Hat0 C>Hat2 B>Hat0 D>Hat2 A>Hat0", turns(hats, 5));
        // A hat that has used its bonus time gets none in its later turns.
        hats.noBonusHatIds.add("hat_2");
        assertFalse(hats.nextTurn().getBonusTimeEnabled());
        assertTrue(hats.nextTurn().getBonusTimeEnabled());
    }

    @Test
    public void partnerIsNeverTheSpeakerWithThreeTeams() {
        GameViewModel game = game(GameMode.TEAM_VS_TEAM, SpeakingMode.ONE_TO_ONE,
                new String[]{"A", "B"}, new String[]{"C", "D"}, new String[]{"E", "F"});
        for (int i = 0; i < 12; i++) {
            Turn turn = game.nextTurn();
            assertNotEquals("turn " + (i + 1), turn.getSpeaker().getName(), turn.getGuesser().getName());
        }
    }

    @Test
    public void scoresCountGuessedWordsEnragedTwiceAndFineAnsweredSkips() {
        Turn.Player someone = new Turn.Player("A", GameScreensTest.hat(0));
        // Going by the test's name: a scores 1 and b, with its third flag set, scores 2, so the
        // guesser has 3; with the turn's fourth argument true, the speaker is fined 1 for c, a
        // skip with its fourth flag set, and is left with 2, while d, with that flag unset, costs
        // nothing.
        Turn turn = new Turn(someone, someone, false, true, new ArrayList<>(Arrays.asList(
                new Word(Word.State.Guessed, "a", false, true), new Word(Word.State.Guessed, "b", true, true),
                new Word(Word.State.Skipped, "c", false, true), new Word(Word.State.Skipped, "d", false, false))));
        assertEquals(3, turn.guesserScore());
        assertEquals(2, turn.speakerScore());
        // Copied with the fourth argument false, the same words give the speaker 3, with no fine.
        assertEquals(3, turn.copy(someone, someone, false, false, turn.getAnsweredWords()).speakerScore());

        // Teams: only the speaking team scores, with the speaker's points; the uncommitted turn counts.
        GameViewModel teams = game(GameMode.TEAM_VS_TEAM, SpeakingMode.ONE_TO_ONE, new String[]{"A", "B"}, new String[]{"C", "D"});
        // The first turn, A>B for Hat0, is committed with one guessed word; the second, C>D for
        // Hat2, stays uncommitted with the four words, worth 2 speaker points.
        teams.turns.add(teams.nextTurn());
        teams.currentTurn.getAnsweredWords().add(new Word(Word.State.Guessed, "a", false, true));
        teams.nextTurn().getAnsweredWords().addAll(turn.getAnsweredWords());
        assertEquals(Arrays.asList(new LeaderBoardItem(1, "2", GameScreensTest.hat(2).getDrawable(), "Hat2"),
                new LeaderBoardItem(2, "1", GameScreensTest.hat(0).getDrawable(), "Hat0")), teams.getLeaderBoard());

        // Players: the speaker gets the speaker's points, the guesser the guesser's; ties keep
        // the players' order and still get ranks of their own.
        GameViewModel players = game(GameMode.PLAYER_VS_PLAYER, SpeakingMode.ONE_TO_ONE, new String[]{"A"}, new String[]{"B"}, new String[]{"C"}, new String[]{"D"});
        // A>B with the four words: B as guesser gets 3, A as speaker 2, and C and D, tied at 0,
        // keep their order at ranks 3 and 4.
        players.nextTurn().getAnsweredWords().addAll(turn.getAnsweredWords());
        List<String> board = new ArrayList<>();
        for (LeaderBoardItem item : players.getLeaderBoard()) {
            board.add(item.getPosition() + "." + item.getName() + "=" + item.getScore());
        }
        assertEquals(Arrays.asList("1.B=3", "2.A=2", "3.C=0", "4.D=0"), board);
    }

    /** Saves the game as the pause dialog does and rebuilds its turn order as the summary screen does. */
    static void restore(GameViewModel game) {
        GameData saved = game.buildGameData(false);
        Map<Team, Integer> positions = new LinkedHashMap<>();
        for (int i = 0; i < saved.getTeams().size(); i++) {
            positions.put(saved.getTeams().get(i), saved.getPlayerInTeamPosition().get(i));
        }
        game.playerPickerInteractor = new TurnManager(saved.getGameSettings(), saved.getTeams(),
                saved.getStep(), saved.getCurrentPosition(), positions);
    }

    @Test
    public void restoredTurnOrderGoesOnWhereTheSavedGameStopped() {
        // Four single players, then two teams of uneven size, three and two.
        String[][][] games = {{{"A"}, {"B"}, {"C"}, {"D"}}, {{"A", "B", "E"}, {"C", "D"}}};
        for (String[][] teams : games) {
            GameMode mode = teams[0].length == 1 ? GameMode.PLAYER_VS_PLAYER : GameMode.TEAM_VS_TEAM;
            GameViewModel played = game(mode, SpeakingMode.ONE_TO_ONE, teams);
            GameViewModel restored = game(mode, SpeakingMode.ONE_TO_ONE, teams);
            // Both play the same six turns; only restored is then rebuilt from its saved data, and
            // the next six turns must still match.
            turns(played, 6);
            turns(restored, 6);
            restore(restored);
            assertEquals(turns(played, 6), turns(restored, 6));
        }
    }
}
