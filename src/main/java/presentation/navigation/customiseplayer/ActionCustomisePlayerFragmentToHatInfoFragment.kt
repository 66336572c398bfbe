/*
 * Describes the navigation step bound to action_customisePlayerFragment_to_hatInfoFragment,
 * carrying one Hat. getActionId returns that action id, and getArguments builds a fresh Bundle on
 * each call holding the hat under the key "hat".
 */
package presentation.navigation.customiseplayer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cybetro.R
import com.cybetro.domain.entity.hat.Hat
import java.io.Serializable

data class ActionCustomisePlayerFragmentToHatInfoFragment(
    val hat: Hat
) : NavDirections {
    override fun getActionId(): Int = actionId
    /**
     * JvmName renames the property getters so they do not clash on the JVM with the getActionId
     * and getArguments overrides.
     */
    @get:JvmName("actionIdValue")
    val actionId: Int
        get() = R.id.action_customisePlayerFragment_to_hatInfoFragment
    override fun getArguments(): Bundle = arguments
    @get:JvmName("argumentsBundle")
    val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The type test runs on the Hat class, not the instance: Parcelable wins over
            // Serializable, and a class with neither makes reading the arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Hat::class.java)) {
                result.putParcelable("hat", this.hat as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Hat::class.java)) {
                result.putSerializable("hat", this.hat as Serializable)
            } else {
                throw UnsupportedOperationException(Hat::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
