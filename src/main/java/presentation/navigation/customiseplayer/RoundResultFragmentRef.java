/*
 * Wraps one CustomisePlayerFragment in a public final field set once by the constructor, so
 * holders can reach that screen but never swap it.
 */
package presentation.navigation.customiseplayer;

import com.cybetro.presentation.settings.player.CustomisePlayerFragment;

/**
 * The customise-player screen that a HatSelectedHandler works on (its hat preview, name and
 * player list).
 */
public final class RoundResultFragmentRef {
    public final CustomisePlayerFragment fragment;

    public RoundResultFragmentRef(CustomisePlayerFragment fragment) {
        this.fragment = fragment;
    }
}
