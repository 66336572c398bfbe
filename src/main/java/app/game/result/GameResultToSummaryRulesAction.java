/*
 * Describes the navigation step from the game result screen to the summary rules screen, carrying
 * one boolean argument. The navigation component takes the destination from getActionId and the
 * bundle from getArguments. equals, hashCode and toString compare and print instances by that flag
 * alone.
 */
package app.game.result;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameResultToSummaryRulesAction implements NavDirections {

    public final boolean isForRestore;

    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key string is what a receiver of this bundle must look up to get the flag back.
        bundle.putBoolean("isForRestore", this.isForRestore);
        return bundle;
    }

    public int getActionId() {
        return R.id.action_gameResultFragment_to_summaryRulesFragment;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof GameResultToSummaryRulesAction) {
                GameResultToSummaryRulesAction action = (GameResultToSummaryRulesAction) other;
                if (this.isForRestore == action.isForRestore) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        boolean forRestore = this.isForRestore;
        // The hash is 1 for true and 0 for false, so instances with the same flag hash alike, in
        // step with equals.
        byte flag = forRestore ? (byte) 1 : (byte) 0;
        return flag;
    }

    @NotNull
    public String toString() {
        return "ActionGameResultFragmentToSummaryRulesFragment(isForRestore=" + this.isForRestore + ")";
    }

    public GameResultToSummaryRulesAction(boolean isForRestore) {
        this.isForRestore = isForRestore;
    }

    /**
     * The no-argument form defaults the flag to false.
     */
    public GameResultToSummaryRulesAction() {
        this(false);
    }
}
