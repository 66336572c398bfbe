/*
 * Declares six sounds for an implementation to play, plus five default methods that give callers'
 * names to five of them. Overriding a default changes only that name. For example, playTimerSound
 * and playCountdown stay one sound until playTimerSound is overridden. playStartCountdown has no
 * second name.
 */
package app.game.domain;

/**
 * The game's sounds. SoundPlayer plays each one from R.raw unless sound is off in the settings.
 * The callers' names (accepted, declined, timer, first and second result sound) map onto the six
 * sounds below.
 */
public interface SoundEffects {
    /** R.raw.correct */
    void playCorrect();

    /** R.raw.wow */
    void playWow();

    /** R.raw.game_countdown: the last seconds of a turn. */
    void playCountdown();

    /** R.raw.applause */
    void playApplause();

    /** R.raw.start_countdown: the count before a turn starts. */
    void playStartCountdown();

    /** R.raw.swipe */
    void playSwipe();

    /** A word marked guessed on the round review. */
    default void playAccepted() {
        playCorrect();
    }

    /** A word marked skipped on the round review. */
    default void playDeclined() {
        playSwipe();
    }

    /** Four seconds left in a turn. */
    default void playTimerSound() {
        playCountdown();
    }

    /** One of the two result-screen sounds, picked at random by the caller. */
    default void playFirstSound() {
        // The two result sounds are therefore applause here and wow in playSecondSound.
        playApplause();
    }

    /** The other result-screen sound. */
    default void playSecondSound() {
        playWow();
    }
}
