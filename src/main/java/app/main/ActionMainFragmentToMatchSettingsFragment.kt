/*
 * Navigation directions from the main screen to match settings, carrying the chosen game type as a
 * bundle argument under the key gameType.
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cybetro.R
import com.cybetro.presentation.items.GameType
import java.io.Serializable

data class ActionMainFragmentToMatchSettingsFragment(
    val gameType: com.cybetro.presentation.items.GameType
) : NavDirections {
    override fun getArguments(): Bundle = arguments
    /**
     * JvmName avoids a JVM signature clash with getArguments(), which delegates to this property;
     * each read builds a new Bundle.
     */
    @get:JvmName("argumentsBundle")
    val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses the bundle put method by what GameType implements at runtime, checking
            // Parcelable first; if it implements neither, this throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(GameType::class.java)) {
                result.putParcelable("gameType", this.gameType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameType::class.java)) {
                result.putSerializable("gameType", this.gameType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    GameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    override fun getActionId(): Int = actionId
    @get:JvmName("actionIdValue")
    val actionId: Int
        get() = R.id.action_mainFragment_to_matchSettingsFragment
}
