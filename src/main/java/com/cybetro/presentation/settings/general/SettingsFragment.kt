/*
 * Shows the settings screen and keeps its paired chips in sync with settings stored through the
 * view model's interactor. onViewCreated loads the stored settings and sets each chip's checked
 * state, wires navigation and the purchase-restore button, and observes the view model's restore
 * results. onResume attaches the chip listeners that write the user's changes back on coroutines.
 * Language changes are also applied to the locale at once. The restore result comes back as an
 * integer that picks which message to show.
 */
package com.cybetro.presentation.settings.general

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.cybetro.R
import app.billing.Analytics
import app.hats.common.extensions.setChipIcon
import app.hats.common.extensions.setLocale
import app.hats.common.extensions.setTextRes
import app.hats.common.extensions.showMessage
import app.hats.billing.BillingViewModel
import app.ui.layout.ChipCheckListener
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.android.synthetic.main.fragment_settings.*
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private val viewModel: BillingViewModel by viewModel()
    /**
     * Resolved from Koin on first access, without locking, and only passed to setTextRes for the
     * section titles.
     */
    private val stringResources by lazy(NONE) {
        getKoin()
            .get<Analytics>()
    }

    override fun onResume() {
        super.onResume()
        langRuChip.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (!isChecked) return@setOnCheckedChangeListener
            // Saving runs on the view's lifecycle scope and is cancelled if the view is destroyed;
            // setLocale below does not wait for it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.interactor.setRussianLocale()
            }
            setLocale("ru")
        }
        langEnChip.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (!isChecked) return@setOnCheckedChangeListener
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.interactor.setEnglishLocale()
            }
            setLocale("en")
        }
        analyticsOnChip.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (!isChecked) return@setOnCheckedChangeListener
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.interactor.enableAnalytics()
            }
        }
        analyticsOffChip.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (!isChecked) return@setOnCheckedChangeListener
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.interactor.disableAnalytics()
            }
        }
        // Sets the icon and a ChipCheckListener with an empty callback; the sound setting itself
        // is written by the click listeners further down.
        soundOffChip.run {
            setChipIcon(R.drawable.ic_sound_off)
            setOnCheckedChangeListener(
                ChipCheckListener(
                    this,
                    R.drawable.ic_sound_off,
                    {}
                )
            )
        }
        soundOnChip.run {
            setChipIcon(R.drawable.ic_sound_on)
            setOnCheckedChangeListener(
                ChipCheckListener(
                    this,
                    R.drawable.ic_sound_on,
                    {}
                )
            )
        }
        // A click listener fires only on a user tap, not when isChecked is set in code, so loading
        // the settings does not write the sound setting back.
        soundOffChip.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.interactor.disableSound()
            }
        }
        soundOnChip.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.interactor.enableSound()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each pair is driven by one value: for example, if isSoundOn() is false, soundOnChip
            // is unchecked and soundOffChip is checked.
            val settings = viewModel.interactor.getSettings()
            langRuChip.isChecked = settings.isRussianLocale()
            langEnChip.isChecked = settings.isEnglishLocale()
            soundOnChip.isChecked = settings.isSoundOn()
            soundOffChip.isChecked = !settings.isSoundOn()
            analyticsOnChip.isChecked = settings.isAnalyticsOn()
            analyticsOffChip.isChecked = !settings.isAnalyticsOn()
        }
        settingsToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Both the toolbar arrow and system back navigate up; the callback is tied to the view
        // lifecycle, so it is removed with the view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { findNavController().navigateUp() }

        checkPurchaseButton.setOnClickListener {
            // Launched in the view model's scope rather than the view's, so the restore continues
            // if the view is destroyed; its result arrives through events.
            viewModel.viewModelScope.launch {
                viewModel.restorePurchases()
            }
        }

        soundTitleText.setTextRes(R.string.general_settings_section_sound_hint, stringResources)
        langTitleText.setTextRes(R.string.general_settings_section_language_hint, stringResources)
        analyticsTitleText.setTextRes(R.string.general_settings_section_analytics_opt_out_hint, stringResources)
        purchaseTitleText.setTextRes(R.string.general_settings_purchases_hint, stringResources)
        viewModel.events.observe(viewLifecycleOwner) {
            // Events for which take() returns null are skipped.
            val message = it.take() ?: return@observe
            // -1 signals an error, 0 that nothing was restored, otherwise the number of restored purchases
            when (message) {
                // For example, a message of 3 is formatted into the success string and shown as a
                // long toast.
                0 -> showMessage(R.string.general_settings_purchases_restored_message_empty)
                -1 -> showMessage(R.string.general_settings_purchases_restored_message_error)
                else ->
                    Toast
                        .makeText(
                            context,
                            resources.getString(R.string.general_settings_purchases_restored_message_success, message),
                            Toast.LENGTH_LONG
                        )
                        .show()
            }
        }
    }
}
