/*
 * Defines the navigation actions and arguments of the team players flow, each NavDirections
 * pairing an action id from the graph with the Bundle its destination reads. Three directions
 * build their bundle through CalreNixPlayersFragmentArgs or TeamPlayerNameFragmentArgs, so the
 * keys they write are exactly the ones fromBundle later requires. The summary direction writes its
 * single key inline. The self action lets the screen push itself again with a new state.
 */
package app.calrenix

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.cybetro.R

/** Team settings -> the team players screen for team [state] (1-based). */
data class ActionTeamSettingsToCalreNixPlayersFragment(val random: Boolean, val state: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_teamSettingsFragment_to_calreNixPlayersFragment
    /**
     * Writes the same two keys as the self action, so the players screen reads either route the
     * same way.
     */
    override fun getArguments(): Bundle = CalreNixPlayersFragmentArgs(random, state).toBundle()
}

/** The team players screen -> itself for the next team. */
data class ActionCalreNixPlayersFragmentSelf(val random: Boolean, val state: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_calreNixPlayersFragment_self
    override fun getArguments(): Bundle = CalreNixPlayersFragmentArgs(random, state).toBundle()
}

/** The team players screen -> the dialog that renames player [playerIndex] of the last team. */
data class ActionCalreNixPlayersFragmentToTeamPlayerNameFragment(val playerIndex: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_calreNixPlayersFragment_to_teamPlayerNameFragment
    override fun getArguments(): Bundle = TeamPlayerNameFragmentArgs(playerIndex).toBundle()
}

/** The team players screen -> the summary screen of a new game. */
data class ActionCalreNixPlayersFragmentToSummaryRulesFragment(val isForRestore: Boolean = false) : NavDirections {
    override fun getActionId(): Int = R.id.action_calreNixPlayersFragment_to_summaryRulesFragment
    /**
     * The key "isForRestore" is written inline here, so the summary screen must read exactly that
     * key; false is the new-game value.
     */
    override fun getArguments(): Bundle = Bundle().apply { putBoolean("isForRestore", isForRestore) }
}

/** Arguments of the team players screen: random hats and names or chosen ones, and the team number. */
data class CalreNixPlayersFragmentArgs(val random: Boolean, val state: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("random", random)
        // fromBundle requires both keys, so a bundle built any other way must still carry them.
        putInt("state", state)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalreNixPlayersFragmentArgs {
            // require throws IllegalArgumentException with this message when a key is absent,
            // where getBoolean or getInt alone would quietly return false or 0.
            require(bundle.containsKey("random")) { "Required argument \"random\" is missing" }
            require(bundle.containsKey("state")) { "Required argument \"state\" is missing" }
            return CalreNixPlayersFragmentArgs(bundle.getBoolean("random"), bundle.getInt("state"))
        }
    }
}
