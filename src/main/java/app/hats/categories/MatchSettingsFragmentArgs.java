/*
 * Arguments of the match settings screen: one non-null GameType read from the navigation bundle.
 * fromBundle checks in order that the key exists, that GameType can be stored in a bundle at all,
 * and that the stored value is not null, throwing at the first check that fails.
 */
package app.hats.categories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cybetro.presentation.items.GameType;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class MatchSettingsFragmentArgs implements NavArgs {
    public final GameType gameType;

    public static final MatchSettingsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(MatchSettingsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("gameType")) {
            throw new IllegalArgumentException("Required argument \"gameType\" is missing and does not have an android:defaultValue");
        }
        // This checks the GameType class, not the stored value: bundle.get can only return values
        // of Parcelable or Serializable types, enums being Serializable, so a GameType that is
        // neither could never be read back.
        if (!Parcelable.class.isAssignableFrom(GameType.class) && !Serializable.class.isAssignableFrom(GameType.class)) {
            throw new UnsupportedOperationException(GameType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A value of some other type under this key makes the cast throw ClassCastException rather
        // than IllegalArgumentException.
        GameType gameType = (GameType) bundle.get("gameType");
        if (gameType != null) {
            return new MatchSettingsFragmentArgs(gameType);
        }
        throw new IllegalArgumentException("Argument \"gameType\" is marked as non-null but was passed a null value.");
    }

    public MatchSettingsFragmentArgs(GameType gameType) {
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        this.gameType = gameType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equality and hashing delegate to GameType's own equals and hashCode.
            return (other instanceof MatchSettingsFragmentArgs) && Intrinsics.areEqual(this.gameType, ((MatchSettingsFragmentArgs) other).gameType);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // gameType is never null after the constructor check, so the 0 result is only a fallback.
        GameType gameType = this.gameType;
        if (gameType != null) {
            return gameType.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MatchSettingsFragmentArgs(gameType=");
        sb.append(gameType);
        sb.append(")");
        return sb.toString();
    }
}
