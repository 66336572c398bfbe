/*
 * Arguments of the hat info screen: a non-null Hat read from the navigation bundle. fromBundle
 * requires the "hat" key, requires Hat to be Parcelable or Serializable so it can be stored in a
 * bundle, and rejects a null value, throwing IllegalArgumentException or
 * UnsupportedOperationException at the first check that fails.
 */
package app.hats.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cybetro.domain.entity.hat.Hat;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class HatInfoFragmentArgs implements NavArgs {
    public final Hat hat;

    public static final HatInfoFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the loader before reading lets an unparcelled Hat resolve against the app's
        // classes.
        bundle.setClassLoader(HatInfoFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("hat")) {
            throw new IllegalArgumentException("Required argument \"hat\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Hat.class) && !Serializable.class.isAssignableFrom(Hat.class)) {
            throw new UnsupportedOperationException(Hat.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A non-Hat value stored under "hat" makes this cast throw ClassCastException instead of
        // one of the messages above.
        Hat hat = (Hat) bundle.get("hat");
        if (hat != null) {
            return new HatInfoFragmentArgs(hat);
        }
        throw new IllegalArgumentException("Argument \"hat\" is marked as non-null but was passed a null value.");
    }

    public HatInfoFragmentArgs(Hat hat) {
        Intrinsics.checkNotNullParameter(hat, "hat");
        this.hat = hat;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Two args are equal when their hats are equal by Hat.equals, and hashCode uses the
            // same hat, so the two stay consistent.
            return (other instanceof HatInfoFragmentArgs) && Intrinsics.areEqual(this.hat, ((HatInfoFragmentArgs) other).hat);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hat cannot be null after the constructor check; the 0 branch is only a fallback.
        Hat hat = this.hat;
        if (hat != null) {
            return hat.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HatInfoFragmentArgs(hat=");
        sb.append(hat);
        sb.append(")");
        return sb.toString();
    }
}
