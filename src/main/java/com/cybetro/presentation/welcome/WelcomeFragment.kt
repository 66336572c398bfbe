/*
 * Shows the start-up screen while the view model loads the app data, swapping random loading texts
 * over a sped-up animation. The data load starts as soon as the view exists, and each error event
 * logs the error, changes the text and starts the load again. Once loading finishes,
 * runLoadingSequence keeps changing the text every 1.5 seconds until the animation stops, then
 * shows the done text and navigates to the main screen.
 */
package com.cybetro.presentation.welcome

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.cybetro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class WelcomeFragment : Fragment(R.layout.fragment_welcome) {

    private val viewModel: WelcomeViewModel by viewModel()
    private val loadingTextResIds = listOf(
        R.string.initial_loading_text1,
        R.string.initial_loading_text2,
        R.string.initial_loading_text3,
        R.string.initial_loading_text4,
        R.string.initial_loading_text5,
        R.string.initial_loading_text6,
        R.string.initial_loading_text7,
        R.string.initial_loading_text8
    )
    /**
     * Holds the texts not yet shown in the current round; nextLoadingText draws from it and
     * refills it from loadingTextResIds when it is empty.
     */
    private val remainingTextResIds: MutableList<Int> = mutableListOf()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        remainingTextResIds.addAll(loadingTextResIds)
        with(requireView().findViewById<LottieAnimationView>(R.id.lottieAnimationView)) {
            speed = 2.5f
        }
        with(requireView().findViewById<TextView>(R.id.loadingText)) {
            text = nextLoadingText()
        }
        viewModel.loadingFinished.observe(viewLifecycleOwner, Observer {
            viewLifecycleOwner.lifecycleScope.launch {
                runLoadingSequence()
            }
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { error ->
            Timber.e(error, "error")
            with(requireView().findViewById<TextView>(R.id.loadingText)) {
                text = nextLoadingText()
            }
            viewModel.viewModelScope.launch {
                viewModel.initData()
            }
        })
        viewModel.viewModelScope.launch {
            viewModel.initData()
        }
    }

    // Cycles loading texts until the animation stops, then navigates to the main screen
    private suspend fun runLoadingSequence() {
        // Recurses every 1.5 seconds while the animation runs; the done text and the navigation
        // happen only on the first check that finds the animation stopped.
        if (!requireView()
                .findViewById<LottieAnimationView>(R.id.lottieAnimationView).isAnimating
        ) {
            with(requireView().findViewById<TextView>(R.id.loadingText)) {
                text = getString(R.string.initial_loading_done)
            }
            try {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_mainFragment))
            } catch (e: IllegalArgumentException) {
                // Navigation throws IllegalArgumentException when the action is not valid from the
                // current destination; the whole check is repeated every 1.5 seconds until
                // navigation succeeds.
                delay(1500)
                runLoadingSequence()
            }
        } else {
            delay(1500)
            with(requireView().findViewById<TextView>(R.id.loadingText)) {
                text = nextLoadingText()
            }
            runLoadingSequence()
        }
    }

    private fun nextLoadingText(): String {
        if (remainingTextResIds.isEmpty()) {
            remainingTextResIds.addAll(loadingTextResIds)
        }
        // Draws without repeats: with 8 texts, all 8 are shown once before the list refills,
        // though the last text of one round can match the first of the next.
        val resId = remainingTextResIds.random()
        remainingTextResIds.remove(resId)
        return getString(resId)
    }
}
