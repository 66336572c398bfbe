/*
 * Describes the navigation step from the round result screen to the pause dialog. It has the same
 * two arguments as the round screen's action but a different action id. The bundle keys match
 * those PauseDialogFragmentArgs.fromBundle requires, and equals, hashCode and toString use both
 * fields.
 */
package app.roundresult;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundResultToPauseDialogAction implements NavDirections {

    public final boolean isFromGameResult;

    public final int timer;

    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGameResult", this.isFromGameResult);
        bundle.putInt("timer", this.timer);
        return bundle;
    }

    public int getActionId() {
        // This id selects the route from the round result screen; the arguments alone do not tell
        // the two pause routes apart.
        return R.id.action_roundResultFragment_to_pauseDialogFragment;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof RoundResultToPauseDialogAction) {
                RoundResultToPauseDialogAction action = (RoundResultToPauseDialogAction) other;
                if (this.isFromGameResult == action.isFromGameResult && this.timer == action.timer) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        byte flag = this.isFromGameResult ? (byte) 1 : (byte) 0;
        // Example: false with timer 12 hashes to 0*31+12 = 12.
        return flag * 31 + this.timer;
    }

    @NotNull
    public String toString() {
        return "ActionRoundResultFragmentToPauseDialogFragment(isFromGameResult=" + this.isFromGameResult + ", timer=" + this.timer + ")";
    }

    public RoundResultToPauseDialogAction(boolean isFromGameResult, int timer) {
        this.isFromGameResult = isFromGameResult;
        this.timer = timer;
    }
}
