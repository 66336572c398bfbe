/*
 * Carries one int, playerIndex, to the rename dialog as NavArgs, using the key "playerIndex" in
 * both toBundle and fromBundle. Equality and hash depend on that index alone, so two args with the
 * same index are interchangeable.
 */
package app.calrenix;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the team player name dialog: the index of the player in the last team.
 */
public final class TeamPlayerNameFragmentArgs implements NavArgs {
    public final int playerIndex;

    public TeamPlayerNameFragmentArgs(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public static TeamPlayerNameFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(TeamPlayerNameFragmentArgs.class.getClassLoader());
        // With no default value, a bundle without the key fails here instead of reading 0 and
        // renaming the first player.
        if (!bundle.containsKey("playerIndex")) {
            throw new IllegalArgumentException("Required argument \"playerIndex\" is missing and does not have an android:defaultValue");
        }
        return new TeamPlayerNameFragmentArgs(bundle.getInt("playerIndex"));
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putInt("playerIndex", playerIndex);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof TeamPlayerNameFragmentArgs && ((TeamPlayerNameFragmentArgs) other).playerIndex == playerIndex);
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, consistent with equals, which compares only playerIndex.
        return playerIndex;
    }

    @Override
    public String toString() {
        return "TeamPlayerNameFragmentArgs(playerIndex=" + playerIndex + ")";
    }
}
