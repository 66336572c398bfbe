/*
 * Reads back the random and state arguments that ActionPlayerSettingsToCustomisePlayer and
 * ActionCustomisePlayerSelf place in their bundles. fromBundle treats both as required and fails
 * fast when either is absent. The object is immutable and compared by value, so equal arguments
 * give equal args objects.
 */
package presentation.navigation.customiseplayer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CustomisePlayerArgs implements NavArgs {

    public final boolean random;
    public final int state;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CustomisePlayerArgs) {
                CustomisePlayerArgs other = (CustomisePlayerArgs) o;
                if (this.random == other.random && this.state == other.state) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int randomHash = this.random ? 1 : 0;
        return (randomHash != 0 ? 1 : randomHash) * 31 + this.state;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder().append("CustomisePlayerFragmentArgs(random=").append(this.random).append(", state=");
        sb.append(this.state).append(")");
        return sb.toString();
    }

    public CustomisePlayerArgs(boolean random, int state) {
        this.random = random;
        this.state = state;
    }

    /**
     * Builds the arguments from a bundle and throws on a null bundle or a missing key.
     */
    public static final CustomisePlayerArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, the usual step when a bundle was
        // filled in another context.
        bundle.setClassLoader(CustomisePlayerArgs.class.getClassLoader());
        boolean random;
        // containsKey is checked first because getBoolean returns false for an absent key, which
        // would hide a missing argument.
        if (bundle.containsKey("random")) {
            random = bundle.getBoolean("random");
        } else {
            throw new IllegalArgumentException("Required argument \"random\" is missing and does not have an android:defaultValue");
        }

        int state;
        // getInt would return 0 for an absent key, so a bundle holding only "random" fails here
        // instead of giving state 0.
        if (bundle.containsKey("state")) {
            state = bundle.getInt("state");
        } else {
            throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
        }

        return new CustomisePlayerArgs(random, state);
    }
}
