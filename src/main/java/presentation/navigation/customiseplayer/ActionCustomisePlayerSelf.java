/*
 * Navigation action from the customise-player destination back to itself, carrying random and
 * state. getArguments stores them under the keys "random" and "state", the keys
 * CustomisePlayerArgs.fromBundle reads back. equals and hashCode compare by value.
 */
package presentation.navigation.customiseplayer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

final public class ActionCustomisePlayerSelf implements NavDirections {

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionCustomisePlayerSelf) {
                ActionCustomisePlayerSelf other = (ActionCustomisePlayerSelf) o;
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
     * Worked values: random=true and state=2 give 1*31+2 = 33, and random=false and state=2 give
     * 2. The ternary leaves the 0 or 1 unchanged.
     */
    public int hashCode() {
        int randomHash = this.random ? 1 : 0;
        return (randomHash != 0 ? 1 : randomHash) * 31 + this.state;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder().append("ActionCustomisePlayerFragmentSelf(random=").append(this.random).append(", state=");
        sb.append(this.state).append(")");
        return sb.toString();
    }

    public ActionCustomisePlayerSelf(boolean random, int state) {
        this.random = random;
        this.state = state;
    }

    public final boolean random;
    public final int state;

    @Override
    public int getActionId() {
        return R.id.action_customisePlayerFragment_self;
    }

    @Override
    public Bundle getArguments() {
        // Both keys must match what CustomisePlayerArgs.fromBundle requires; if either is missing
        // or renamed, fromBundle throws IllegalArgumentException.
        Bundle result = new Bundle();
        result.putBoolean("random", this.random);
        result.putInt("state", this.state);
        return result;
    }
}
