package app.common.extensions

import android.widget.TextView
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.billing.Analytics
import app.hats.common.extensions.setTextRes

/** Navigates only when the current destination knows the action (a second tap does nothing). */
fun NavController.safeNavigate(directions: NavDirections) = Analytics.ViewUtils.navigate(this, directions)

/** VISIBLE when visible, otherwise GONE. */
fun View.showIf(visible: Boolean) = Analytics.ViewUtils.setVisible(this, visible)

/** The info mark and tooltip of setTextRes, for the speaking-mode title. */
fun TextView.showSpeakingModeHints(@StringRes hintRes: Int, analytics: Analytics) = setTextRes(hintRes, analytics)
