/*
 * Wraps a GameResultFragment in one final public field so Java code can carry the result screen;
 * it keeps the exact reference it is given and does not check it for null.
 */
package app.game.result;

import com.cybetro.presentation.game.result.GameResultFragment;

/**
 * Hands the result screen to ReviewRequestListener, which logs through its analytics and launches
 * the review flow on its activity.
 */
public final class GameResultFragmentRef {
    public final GameResultFragment gameResultFragment;

    public GameResultFragmentRef(GameResultFragment gameResultFragment) {
        this.gameResultFragment = gameResultFragment;
    }
}
