/*
 * Fragment, TextView and Chip helpers for the settings screens: a chip icon, a language switch
 * that recreates the activity, a title with an info icon and a tooltip on tap, and a short toast.
 */
package app.hats.common.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.billing.Analytics
import app.common.Extensions
import app.ui.layout.CenteredImageSpan
import app.ui.layout.TooltipClickListener
import com.cybetro.R
import com.google.android.material.chip.Chip
import java.util.Locale

/** Shows the drawable as the chip's icon, in the look of its checked state. */
fun Chip.setChipIcon(@DrawableRes drawableRes: Int) = Analytics.updateChipState(this, drawableRes)

/**
 * Switches the app to the language (a code such as "ru" or "en") and recreates the activity so
 * every screen shows it. Nothing happens when it is already the language in use.
 */
fun Fragment.setLocale(language: String) {
    // Only the language part of the default locale is compared, so a country variant of the same
    // language counts as already in use.
    if (Locale.getDefault().language == language) return
    val activity = requireActivity()
    // The resources are updated before recreate(), so the recreated activity loads its strings in
    // the new language.
    Extensions.setLocale(language, activity.resources)
    activity.recreate()
}

/**
 * Keeps the title's text and adds an info mark after it; a tap on the title shows the hint text
 * in a tooltip.
 */
fun TextView.setTextRes(@StringRes hintRes: Int, analytics: Analytics) {
    val icon = ContextCompat.getDrawable(context, R.drawable.ic_info)
    // With no drawable the title text stays as it is, but the tooltip listener is still set.
    if (icon != null) {
        // The icon is made a square whose side is the text size in pixels, so it matches the text
        // height.
        val size = textSize.toInt()
        icon.setBounds(0, 0, size, size)
        // Two spaces are appended and the span covers only the last one. For example, "Time"
        // becomes "Time  " (length 6), the span covers 5 to 6, and one plain space stays between
        // the word and the icon.
        val title = SpannableStringBuilder(text).append("  ")
        title.setSpan(CenteredImageSpan(icon), title.length - 1, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = title
    }
    // Replaces any click listener the view had, so a tap anywhere on the title opens the tooltip.
    setOnClickListener(TooltipClickListener(this, hintRes))
}

/** A short message at the bottom of the screen. */
fun Fragment.showMessage(@StringRes messageRes: Int) =
    Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
