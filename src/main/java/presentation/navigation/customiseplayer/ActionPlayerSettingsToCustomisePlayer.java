/*
 * Navigation action from the player settings destination into the customise-player destination. It
 * carries random and state under the keys that CustomisePlayerArgs.fromBundle requires.
 * Value-based equals and hashCode let two actions with the same arguments compare equal.
 */
package presentation.navigation.customiseplayer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

final public class ActionPlayerSettingsToCustomisePlayer implements NavDirections {
    public ActionPlayerSettingsToCustomisePlayer(boolean random, int state) {
        this.random = random;
        this.state = state;
    }

    public final boolean random;
    public final int state;

    @Override
    public int getActionId() {
        return R.id.action_playerSettings_to_customisePlayerFragment;
    }

    /**
     * Omitting either key makes CustomisePlayerArgs.fromBundle throw IllegalArgumentException on
     * arrival, because neither argument has a default.
     */
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("random", this.random);
        result.putInt("state", this.state);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionPlayerSettingsToCustomisePlayer) {
                ActionPlayerSettingsToCustomisePlayer other = (ActionPlayerSettingsToCustomisePlayer) o;
                if (this.random == other.random && this.state == other.state) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * For example, random=true and state=-1 give 31-1 = 30, and random=false and state=5 give 5; a
     * large state wraps under int arithmetic.
     */
    public int hashCode() {
        int randomHash = this.random ? 1 : 0;
        return (randomHash != 0 ? 1 : randomHash) * 31 + this.state;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder().append("ActionPlayerSettingsToCustomisePlayerFragment(random=").append(this.random).append(", state=");
        sb.append(this.state).append(")");
        return sb.toString();
    }

}
