/*
 * Describes the navigation step from the round screen to the pause dialog. It carries whether the
 * dialog was opened from the game result, plus an integer timer. getArguments packs both under the
 * keys that PauseDialogFragmentArgs.fromBundle requires, and equals and hashCode use both fields.
 */
package app.game.round;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundToPauseDialogAction implements NavDirections {

    public final boolean isFromGameResult;

    public final int timer;

    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGameResult", this.isFromGameResult);
        // Both keys must be present, because fromBundle throws IllegalArgumentException when
        // either is missing.
        bundle.putInt("timer", this.timer);
        return bundle;
    }

    public int getActionId() {
        return R.id.action_roundFragment_to_pauseDialogFragment;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof RoundToPauseDialogAction) {
                RoundToPauseDialogAction action = (RoundToPauseDialogAction) other;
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
        // Example: true with timer 30 hashes to 1*31+30 = 61, while false with timer 30 hashes to
        // 30.
        return flag * 31 + this.timer;
    }

    @NotNull
    public String toString() {
        return "ActionRoundFragmentToPauseDialogFragment(isFromGameResult=" + this.isFromGameResult + ", timer=" + this.timer + ")";
    }

    public RoundToPauseDialogAction(boolean isFromGameResult, int timer) {
        this.isFromGameResult = isFromGameResult;
        this.timer = timer;
    }
}
