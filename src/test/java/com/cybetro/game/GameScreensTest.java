/*
 * Plays short games through the app's real screens. newGame fills MatchSettingsViewModel as the
 * set-up screens would, opens the summary screen and presses next; the tests then click through
 * the next-turn, round, review, leaderboard, pause and result screens. Texts and list rows are
 * read from views, game state from the activity-wide GameViewModel, and screen state from the view
 * model of the fragment on show. The round's timer follows the real clock, so waitReal sleeps
 * between looper idles instead of only idling. Sounds are checked on the ShadowSoundPool behind
 * each SoundPlayer.
 */
package com.cybetro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.game.GameViewModel;
import app.game.domain.HistoryRepository;
import app.game.domain.SoundEffects;
import app.game.domain.SoundPlayer;
import app.game.result.GameResultViewModel;
import app.game.round.RoundViewModel;
import app.hats.settings.MatchSettingsViewModel;

import com.cybetro.AppTestBase;
import com.cybetro.R;
import com.cybetro.domain.entity.*;
import com.cybetro.domain.entity.hat.Hat;
import com.cybetro.domain.entity.turn.Turn;
import com.cybetro.presentation.game.round.result.RoundResultFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** A short game played from the summary screen as a user plays it. */
public class GameScreensTest extends AppTestBase {

    static Hat hat(int i) {
        // Ids are "hat_" + i and names are "Hat" + i, as the leaderboard assertions use them; all
        // hats share one drawable.
        return new Hat("hat_" + i, R.drawable.hat_cap, true, "", "Hat" + i, Collections.emptyList());
    }

    static Player player(String name, int hat) {
        return new Player(name, hat(hat));
    }

    /** An activity-wide view model, as the screens' sharedViewModel resolves it. */
    <T> T shared(Class<T> type) {
        // Resolved in the activity's ViewModelStore, this returns the instance the screens get, so
        // values set here before navigating are the ones they read.
        return (T) ViewModelStoreOwnerExtKt.getViewModel(activity(), Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** The view model the screen on show already holds. */
    <T> T screens(Class<T> type) {
        // The provider returns the instance already kept in the current fragment's store; the raw
        // Class cast only bypasses generics.
        return (T) new ViewModelProvider(currentFragment()).get((Class) type);
    }

    GameViewModel game() {
        return shared(GameViewModel.class);
    }

    /**
     * A session as the set-up screens leave it (player mode: one hat each; teams of two otherwise,
     * each player with the team's hat), then "next" on the summary screen: the first turn.
     */
    void newGame(GameMode mode, SpeakingMode speaking, int wordsPerPlayer, int seconds, String... names) {
        launchToMainMenu();
        MatchSettingsViewModel session = shared(MatchSettingsViewModel.class);
        session.settings = new GameSettings(mode, GameDifficulty.NORMAL, Collections.emptyList(), wordsPerPlayer, seconds, true, false, false, speaking);
        for (int i = 0; i < names.length; i++) {
            // Player mode gives each name its own hat i. Team mode pairs names at even indexes
            // into team i/2 with hat i, so the teams wear Hat0 and Hat2, and the number of names
            // must be even or names[i + 1] runs past the end.
            if (mode == GameMode.PLAYER_VS_PLAYER) {
                session.customisedPlayers.add(player(names[i], i));
            } else if (i % 2 == 0) {
                session.customisedTeams.add(new Team(i / 2, hat(i), Arrays.asList(player(names[i], i), player(names[i + 1], i))));
            }
        }
        navController().navigate(R.id.action_mainFragment_to_summaryRulesFragment);
        click(R.id.summaryRulesNextButton);
        assertEquals("nextTurnFragment", destinationName());
    }

    /**
     * Three players; with 1 word per player the hat holds three words.
     */
    void pvp(int wordsPerPlayer, int seconds) {
        newGame(GameMode.PLAYER_VS_PLAYER, SpeakingMode.ONE_TO_ONE, wordsPerPlayer, seconds, "Ann", "Bob", "Cat");
    }

    /** Waits in wall-clock time: the round's timer ticks by the real clock. */
    void waitReal(BooleanSupplier condition) {
        // At most 300 rounds of a 50 ms sleep plus idle(50); the closing waitFor makes the final
        // check.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(50);
        }
        waitFor(condition);
    }

    void realTime(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitReal(() -> System.currentTimeMillis() >= end);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    int timer() {
        return Integer.parseInt(text(R.id.roundTimerText));
    }

    /** The timer once a (re)started countdown has taken its first tick. */
    int settledTimer(int expected) {
        // Returns once the timer shows anything but expected + 1: settledTimer(5) waits while 6 is
        // shown and returns at once if 6 is not.
        waitReal(() -> timer() != expected + 1);
        return timer();
    }

    /** The round's buttons have no double-click guard. */
    void tap(int id) {
        // performClick is true only when a click listener ran, so the assertion shows the button
        // is wired; the idle lets the next word reach the screen before the next tap.
        assertTrue(view(id).performClick());
        idle(50);
    }

    void clickInDialog(int id) {
        // The idle before lets the dialog show so that getLatestDialog finds it; the idle after
        // lets the click's navigation happen.
        idle(1000);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(300);
    }

    /** "Go", then these answers (true: guessed) until the hat is empty and the review opens. */
    void playTurn(boolean... guessed) {
        click(R.id.nextTurnNextButton);
        for (boolean answer : guessed) {
            tap(answer ? R.id.roundGuessedButton : R.id.roundSkipButton);
        }
        waitFor(() -> destinationId() == R.id.roundResultFragment);
    }

    List<String> rows(int listId, int rowTextId) {
        RecyclerView list = view(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(rowTextId)).getText().toString());
        }
        return texts;
    }

    Turn.Word word(int index) {
        // Reads the shared GameViewModel's current turn, before the review commits it.
        return game().currentTurn.getAnsweredWords().get(index);
    }

    /** Whether this sound, once loaded, is played by the SoundPlayer. */
    static boolean plays(SoundEffects sounds, int raw) {
        ShadowSoundPool pool = shadowOf(((SoundPlayer) sounds).soundPool);
        try {
            // The result is false when the pool never got a load request for raw, because the
            // shadow then throws; otherwise the load notice triggers the play that
            // wasResourcePlayed checks.
            pool.notifyResourceLoaded(raw, true);
        } catch (IllegalArgumentException notLoaded) {
            return false;
        }
        return pool.wasResourcePlayed(raw);
    }

    @Test
    public void nextTurnShowsWhoExplainsAndWhoGuessesThenStartsTheRound() {
        pvp(2, 30);
        assertEquals("Ann", text(R.id.nextTurnSpeakerNameText));
        assertEquals("Bob", text(R.id.nextTurnGuesserNameText));
        assertEquals(View.VISIBLE, view(R.id.nextTurnGuesserHatImage).getVisibility());
        click(R.id.nextTurnNextButton);
        assertEquals("roundFragment", destinationName());
        assertEquals("Ann → Bob", text(R.id.roundPlayersText));
        // Ends the first activity before newGame launches the next one.
        controller.pause().stop().destroy();

        newGame(GameMode.TEAM_VS_TEAM, SpeakingMode.ONE_TO_MANY, 2, 30, "Ann", "Bob", "Cid", "Dan");
        assertEquals("Ann", text(R.id.nextTurnSpeakerNameText));
        assertEquals("Guesses: Hat0", text(R.id.nextTurnGuesserNameText));
        // One to many: the guesser line names the team's hat, and no guesser hat image is shown.
        assertNotEquals(View.VISIBLE, view(R.id.nextTurnGuesserHatImage).getVisibility());
    }

    @Test
    public void roundCountsDownRecordsAnswersAndOpensTheReview() throws Exception {
        // Nine words, three per player, and a five-second turn.
        pvp(3, 5);
        click(R.id.nextTurnNextButton);
        // The turn time stays on the screen for the whole first second.
        settledTimer(5);
        realTime(300);
        assertEquals(5, timer());
        String first = text(R.id.roundWordText);
        tap(R.id.roundGuessedButton);
        String second = text(R.id.roundWordText);
        tap(R.id.roundSkipButton);
        assertEquals(new Turn.Word(Turn.Word.State.Guessed, first, false, true), word(0));
        assertEquals(new Turn.Word(Turn.Word.State.Skipped, second, false, true), word(1));
        // The word still on screen is already in the turn as an unanswered skip, with its fourth
        // flag false.
        assertEquals(new Turn.Word(Turn.Word.State.Skipped, text(R.id.roundWordText), false, false), word(2));

        Field sounds = RoundViewModel.class.getDeclaredField("soundInteractor");
        sounds.setAccessible(true);
        // Reflection reads the SoundEffects held by the round screen's own RoundViewModel, whose
        // pool records the countdown sound.
        SoundEffects roundSounds = (SoundEffects) sounds.get(screens(RoundViewModel.class));
        waitReal(() -> timer() == 4);
        assertTrue(plays(roundSounds, R.raw.game_countdown));
        waitReal(() -> destinationId() == R.id.roundResultFragment);
        // When the time runs out, the review opens with the same three words, the last one left
        // unanswered.
        assertEquals(3, game().currentTurn.getAnsweredWords().size());
    }

    @Test
    public void reviewTogglesWordsFollowsTheScoreAndCommitsTheTurn() {
        pvp(1, 60);
        // Three words; Ann explains to Bob: guessed, skipped, guessed. Bob scores 2, and Ann
        // scores 1, two guessed less one for the skip.
        playTurn(true, false, true);
        List<String> words = rows(R.id.roundResultRecyclerView, R.id.wordText);
        assertEquals(3, words.size());
        assertEquals("Ann: 1\nBob: 2", text(R.id.roundResultScoreText));

        RecyclerView list = view(R.id.roundResultRecyclerView);
        SoundEffects sounds = ((RoundResultFragment) currentFragment()).roundResultViewModel.getValue().soundInteractor;
        // Row 1 turns from skipped to guessed and plays correct, giving Ann 3 and Bob 3; row 2,
        // turned from guessed, plays swipe and brings back 1 and 2.
        list.getChildAt(1).performClick();
        assertEquals(Turn.Word.State.Guessed, word(1).getState());
        assertTrue(plays(sounds, R.raw.correct));
        assertEquals("Ann: 3\nBob: 3", text(R.id.roundResultScoreText));
        list.getChildAt(2).performClick();
        assertTrue(plays(sounds, R.raw.swipe));
        assertEquals("Ann: 1\nBob: 2", text(R.id.roundResultScoreText));

        click(R.id.roundResultLeaderBoardButton);
        assertEquals("leaderBoardFragment", destinationName());
        activity().getOnBackPressedDispatcher().onBackPressed();
        click(R.id.roundResultNextButton);
        assertEquals("nextTurnFragment", destinationName());
        // Only the word made skipped on row 2 goes back into the hat; the turn is committed, and
        // the next turn is Bob's, explaining to Cat.
        assertEquals(Arrays.asList(words.get(2)), game().words);
        assertEquals(1, game().turns.size());
        assertEquals("Bob", text(R.id.nextTurnSpeakerNameText));
        assertEquals("Cat", text(R.id.nextTurnGuesserNameText));
    }

    void continueSavedGameFromMainMenu() {
        assertEquals("mainFragment", destinationName());
        assertEquals(View.VISIBLE, view(R.id.restoreGameCard).getVisibility());
        click(R.id.restoreGameButton);
        click(R.id.summaryRulesNextButton);
        // Ann is still the speaker: the restored game resumes the interrupted turn.
        assertEquals("Ann", text(R.id.nextTurnSpeakerNameText));
        click(R.id.nextTurnNextButton);
    }

    @Test
    public void pauseContinuesWhereItStoppedAndQuitSavesTheGameForTheMainMenu() {
        pvp(3, 20);
        click(R.id.nextTurnNextButton);
        // Waits for at least two ticks, so the pause comes mid-countdown.
        waitReal(() -> timer() <= 18);
        tap(R.id.roundPauseButton);
        assertEquals("pauseDialogFragment", destinationName());
        int paused = timer();
        realTime(1500);
        assertEquals(paused, timer());
        clickInDialog(R.id.pauseContinueButton);
        assertEquals("roundFragment", destinationName());
        // On continue, the countdown resumes from the paused value rather than restarting at 20.
        assertEquals(paused, settledTimer(paused));
        waitReal(() -> timer() < paused);

        String word = text(R.id.roundWordText);
        tap(R.id.roundPauseButton);
        int quitAt = timer();
        // Quitting from the pause dialog saves the game; after the restore, the round resumes at
        // the same second and on the same word.
        clickInDialog(R.id.pauseReturnToMainButton);
        continueSavedGameFromMainMenu();
        assertEquals(quitAt, settledTimer(quitAt));
        assertEquals(word, text(R.id.roundWordText));

        // At most nine taps, one per word; the loop stops as soon as the last guess opens the
        // review.
        for (int i = 0; i < 9 && destinationId() == R.id.roundFragment; i++) {
            tap(R.id.roundGuessedButton);
        }
        waitFor(() -> destinationId() == R.id.roundResultFragment);
        List<String> reviewed = rows(R.id.roundResultRecyclerView, R.id.wordText);
        click(R.id.roundResultPauseButton);
        // Quitting from the review and restoring returns straight to the review, with the same
        // rows.
        clickInDialog(R.id.pauseReturnToMainButton);
        continueSavedGameFromMainMenu();
        waitFor(() -> destinationId() == R.id.roundResultFragment);
        assertEquals(reviewed, rows(R.id.roundResultRecyclerView, R.id.wordText));
    }

    @Test
    public void leaderBoardRanksTeamsByScore() {
        newGame(GameMode.TEAM_VS_TEAM, SpeakingMode.ONE_TO_ONE, 1, 60, "Ann", "Bob", "Cid", "Dan");
        assertEquals("Guesses: Bob", text(R.id.nextTurnGuesserNameText));
        // Hat0 team, Ann to Bob: one guessed and three skipped, worth 1 - 3 = -2. The three skips
        // go back into the hat, and Cid explains all three to Dan, giving Hat2 3.
        playTurn(true, false, false, false);
        click(R.id.roundResultNextButton);
        playTurn(true, true, true);
        click(R.id.roundResultLeaderBoardButton);
        assertEquals(Arrays.asList("Hat2", "Hat0"), rows(R.id.leaderBoardRecyclerView, R.id.leaderBoardName));
        assertEquals(Arrays.asList("3", "-2"), rows(R.id.leaderBoardRecyclerView, R.id.leaderBoardScore));
        RecyclerView list = view(R.id.leaderBoardRecyclerView);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.leaderBoardCrown).getVisibility());
        assertEquals("2.", ((TextView) list.getChildAt(1).findViewById(R.id.leaderBoardPosition)).getText().toString());
    }

    List<History> history() {
        HistoryRepository repository = KoinJavaComponent.get(HistoryRepository.class);
        try {
            // runBlocking holds the test thread until the repository answers; its Object result is
            // cast to the list.
            return (List<History>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getHistory(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Three words: Ann explains one of them to Bob (two skipped), Bob the other two to Cat. */
    void playToTheResult() {
        // Ann to Bob, one guessed and two skipped, gives Ann 1 - 2 = -1 and Bob 1; Bob to Cat, two
        // guessed, adds 2 for Bob and 2 for Cat. Totals: Bob 3, Cat 2, Ann -1.
        playTurn(true, false, false);
        click(R.id.roundResultNextButton);
        playTurn(true, true);
        click(R.id.roundResultNextButton);
        assertEquals("gameResultFragment", destinationName());
    }

    @Test
    public void gameResultShowsTheWinnerSavesTheGameAndRestartsOrLeaves() {
        pvp(1, 60);
        playToTheResult();
        assertEquals("The winner is Bob!", text(R.id.gameResultWinnerText));
        assertFalse(text(R.id.gameResultQuoteText).isEmpty());
        assertEquals(Arrays.asList("Bob", "Cat", "Ann"), rows(R.id.gameResultLeaderBoardRecyclerView, R.id.leaderBoardName));
        SoundEffects sounds = screens(GameResultViewModel.class).soundPlayer;
        // Which of the two sounds plays is not fixed here; || checks wow only if applause did not
        // play.
        assertTrue(plays(sounds, R.raw.applause) || plays(sounds, R.raw.wow));
        // The save may land after the screen shows, so the count is polled.
        waitFor(() -> history().size() == 1);
        assertEquals("Bob", history().get(0).getLeaderBoard().get(0).getName());

        // Restart returns to the summary screen with a fresh game: three words again, no turns,
        // and Ann speaking first.
        click(R.id.gameResultRestartButton);
        click(R.id.summaryRulesNextButton);
        assertEquals("Ann", text(R.id.nextTurnSpeakerNameText));
        assertEquals(3, game().words.size());
        assertTrue(game().turns.isEmpty());
        playToTheResult();
        click(R.id.gameResultMainButton);
        assertEquals("mainFragment", destinationName());
        // Leaving through the main-menu button saves the second game too.
        waitFor(() -> history().size() == 2);
    }
}
