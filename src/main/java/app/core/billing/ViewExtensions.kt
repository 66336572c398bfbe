/*
 * Kotlin extension forms of Analytics.ViewUtils helpers, so callers write view.hide() or
 * context.dpToPx(8); each body is the single call it forwards to.
 */
package app.core.billing

import android.content.Context
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.billing.Analytics

/** Density-independent pixels to pixels. */
fun Context.dpToPx(dp: Int): Float = Analytics.ViewUtils.dpToPx(this, dp)

/** GONE. */
fun View.hide() = Analytics.ViewUtils.hide(this)

/**
 * VISIBLE.
 */
fun View.show() = Analytics.ViewUtils.show(this)

/** INVISIBLE: keeps its space. */
fun View.invisible() = Analytics.ViewUtils.makeInvisible(this)

/**
 * The context supplies the input method service; the view is the one meant to take the typed text.
 */
fun Context.showKeyboard(view: View) = Analytics.ViewUtils.showKeyboard(this, view)

/**
 * Any view in the window will do, since its window token is what is used.
 */
fun Context.hideKeyboard(view: View) = Analytics.ViewUtils.hideKeyboard(this, view)

/** Navigates only when the current destination knows the action (a second tap does nothing). */
fun NavController.navigateSafely(directions: NavDirections) = Analytics.ViewUtils.navigate(this, directions)
