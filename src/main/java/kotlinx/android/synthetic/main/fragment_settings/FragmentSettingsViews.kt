/*
 * Gives SettingsFragment typed access to twelve views of its layout through Fragment extension
 * properties. Nothing is cached: each read calls requireView() and findViewById again, so reading
 * one before the view exists or after it is destroyed throws IllegalStateException, and a view of
 * another type fails with ClassCastException where it is used.
 */
package kotlinx.android.synthetic.main.fragment_settings

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cybetro.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip

// The view properties of layout fragment_settings that SettingsFragment reads. The Gradle
// kotlin-android-extensions plugin generated these; a Maven build has no such plugin, so they are
// written out here: each looks its view up in the fragment's current root view.

val Fragment.langRuChip: Chip get() = requireView().findViewById(R.id.langRuChip)
val Fragment.langEnChip: Chip get() = requireView().findViewById(R.id.langEnChip)
/**
 * Each setting has an on and an off chip, looked up separately.
 */
val Fragment.soundOnChip: Chip get() = requireView().findViewById(R.id.soundOnChip)
val Fragment.soundOffChip: Chip get() = requireView().findViewById(R.id.soundOffChip)
val Fragment.analyticsOnChip: Chip get() = requireView().findViewById(R.id.analyticsOnChip)
val Fragment.analyticsOffChip: Chip get() = requireView().findViewById(R.id.analyticsOffChip)
val Fragment.settingsToolbar: MaterialToolbar get() = requireView().findViewById(R.id.settingsToolbar)
val Fragment.checkPurchaseButton: MaterialButton get() = requireView().findViewById(R.id.checkPurchaseButton)
val Fragment.soundTitleText: TextView get() = requireView().findViewById(R.id.soundTitleText)
val Fragment.langTitleText: TextView get() = requireView().findViewById(R.id.langTitleText)
val Fragment.analyticsTitleText: TextView get() = requireView().findViewById(R.id.analyticsTitleText)
val Fragment.purchaseTitleText: TextView get() = requireView().findViewById(R.id.purchaseTitleText)
