/*
 * Navigation action from the customise-player destination to the summary rules destination,
 * carrying the single flag isForRestore. The no-argument constructor gives false. getArguments
 * always writes the key, even when the flag is false, so the receiving side finds it present.
 */
package presentation.navigation.customiseplayer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

final public class ActionCustomisePlayerToSummaryRules implements NavDirections {

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionCustomisePlayerToSummaryRules) {
                ActionCustomisePlayerToSummaryRules other = (ActionCustomisePlayerToSummaryRules) o;
                if (this.isForRestore == other.isForRestore) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * The result is 1 when isForRestore is true and 0 when it is false, so it agrees with equals.
     */
    public int hashCode() {
        int restoreHash = this.isForRestore ? 1 : 0;
        return restoreHash != 0 ? 1 : restoreHash;
    }

    public String toString() {
        return (new StringBuilder()).append("ActionCustomisePlayerFragmentToSummaryRulesFragment(isForRestore=").append(this.isForRestore).append(")").toString();
    }

    public ActionCustomisePlayerToSummaryRules(boolean fo) {
        this.isForRestore =fo;
    }

    /**
     * Used when the summary rules screen is opened for something other than a restore.
     */
    public ActionCustomisePlayerToSummaryRules() {

        this.isForRestore = false;
    }

    public final boolean isForRestore;

    @Override
    public int getActionId() {
        return R.id.action_customisePlayerFragment_to_summaryRulesFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("isForRestore", this.isForRestore);
        return result;
    }
}
