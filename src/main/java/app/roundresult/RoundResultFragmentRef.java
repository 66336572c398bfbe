/*
 * Wraps a RoundResultFragment in one final public field so Java code can carry the round review
 * screen; it keeps the exact reference it is given and does not check it for null.
 */
package app.roundresult;

import com.cybetro.presentation.game.round.result.RoundResultFragment;

/**
 * Hands the round review screen to AnswerStateChangeHandler, which logs through its analytics,
 * plays its sounds and refreshes its score.
 */
public final class RoundResultFragmentRef {
    public final RoundResultFragment roundResultFragment;

    public RoundResultFragmentRef(RoundResultFragment roundResultFragment) {
        this.roundResultFragment = roundResultFragment;
    }
}
