/*
 * Runs one step of a per-player setup loop: each visit shows the player numbered by the navigation
 * argument state, with a hat image, a name and, outside random mode, a list of hats to choose
 * from. The activity-wide session model holds playersCount and the growing customisedPlayers list,
 * and onViewCreated either reuses the entry at index state - 1 or draws a random hat and name and
 * appends a new player. The next button opens this same screen with state + 1 until the list
 * reaches the player count, then the rules summary; back navigation first removes the last entry.
 * Renaming and random renaming rewrite that last entry, while the hat image opens details for
 * hatsUseCase.selectedHat.
 */
package com.cybetro.presentation.settings.player

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.cybetro.R
import com.cybetro.domain.entity.Player
import com.cybetro.domain.entity.hat.Hat
import app.billing.Analytics
import app.core.billing.dpToPx
import app.core.billing.hide
import app.core.billing.hideKeyboard
import app.core.billing.invisible
import app.core.billing.navigateSafely
import app.core.billing.show
import app.core.billing.showKeyboard
import app.image.ImageRequestManager
import app.ui.layout.LeftOffsetDecoration
import app.hats.settings.HatListAdapter
import app.hats.settings.MatchSettingsViewModel
import presentation.navigation.customiseplayer.ActionCustomisePlayerFragmentToHatInfoFragment
import presentation.navigation.customiseplayer.ActionCustomisePlayerSelf
import presentation.navigation.customiseplayer.ActionCustomisePlayerToSummaryRules
import presentation.navigation.customiseplayer.CustomisePlayerArgs
import presentation.navigation.customiseplayer.CustomisePlayerViewModel
import presentation.navigation.customiseplayer.HatSelectedHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomisePlayerFragment : Fragment(R.layout.fragment_player_customise) {
    private val analytics: Analytics by inject()
    /**
     * Scoped to the activity, so playersCount and customisedPlayers outlive each step and are
     * shared by every instance of this screen on the back stack.
     */
    val gameSession: MatchSettingsViewModel by sharedViewModel()
    val hatsUseCase: CustomisePlayerViewModel by viewModel()
    /**
     * Holds the navigation arguments: state is the 1-based number of the player being set up, and
     * random selects random assignment.
     */
    private val viewModel: CustomisePlayerArgs by navArgs()
    /**
     * Built on first access in onViewCreated, with a handler that receives this fragment.
     */
    private val hatsAdapter: HatListAdapter by lazy { HatListAdapter(HatSelectedHandler(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar navigation and system back share onNavigateBack; the back callback is tied to
        // viewLifecycleOwner, so it is removed with the view.
        requireView().findViewById<MaterialToolbar>(R.id.customisePlayerToolbar)
            .setNavigationOnClickListener {
                onNavigateBack(view)
            }
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                onNavigateBack(view)
            }
        val state = viewModel.state
        val playersCount = gameSession.playersCount
        // In random mode a player not yet in the list first sees the reveal layout, with the
        // settings and next button hidden until it is tapped; the hat list stays hidden in random
        // mode even for a player already saved.
        if (viewModel.random) {
            if (state != gameSession.customisedPlayers.size) {
                requireView().findViewById<NestedScrollView>(R.id.mainPlayerSettingsLayout).hide()
                requireView().findViewById<ConstraintLayout>(R.id.randomAnimationLayout).show()
                requireView().findViewById<MaterialButton>(R.id.customisePlayerNextButton).hide()
            }
            requireView().findViewById<RecyclerView>(R.id.hatsRecyclerView).hide()
        } else {
            requireView().findViewById<RecyclerView>(R.id.hatsRecyclerView).show()
        }
        requireView().findViewById<ConstraintLayout>(R.id.randomAnimationLayout)
            .setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.randomAnimationLayout).hide()
                requireView().findViewById<NestedScrollView>(R.id.mainPlayerSettingsLayout).show()
                requireView().findViewById<MaterialButton>(R.id.customisePlayerNextButton).show()
            }
        // Formats state and playersCount, e.g. 2 and 4 for the second of four players.
        requireView().findViewById<MaterialTextView>(R.id.currentPlayerText).text =
            getString(R.string.hat_and_names_settings_player, state, playersCount)
        val hatsRecyclerView =
            requireView().findViewById<RecyclerView>(R.id.hatsRecyclerView)
        hatsRecyclerView.adapter = hatsAdapter
        val pad = requireContext().dpToPx(24)
        hatsRecyclerView.addItemDecoration(
            LeftOffsetDecoration(pad.toInt())
        )
        // Every entry except index state - 1 counts as taken: with state 2 and three saved
        // players, the hats at indices 0 and 2 are excluded, so the current player's own hat stays
        // selectable.
        val customisedPlayers = gameSession.customisedPlayers
        // Hats already taken by the other players
        val excludedHats = customisedPlayers.filterIndexed { index, _ ->
            index != state - 1
        }.map { it.hat.id }
        val locale = hatsUseCase.settingsRepository.getSettings().locale
        // Each remaining hat is localised: locale "ru" takes the ru texts, any other value takes
        // the en texts.
        val hats = hatsUseCase.hatsRepository.getHats().filter {
            !excludedHats.contains(it.id)
        }.map {
            Hat(
                id = it.id,
                drawable = hatsUseCase.hatDrawables.getDrawableId(it.id),
                isFree = it.isFree,
                description = if (locale == "ru") it.description.ru else it.description.en,
                name = if (locale == "ru") it.hatName.ru else it.hatName.en,
                names = it.names.map { name ->
                    if (locale == "ru") name.ru else name.en
                }
            )
        }
        // state == size means this player was saved before, e.g. after the next step's back
        // handler removed its own entry; the saved player is reused, and its hat becomes
        // selectedHat only if it survived the filter.
        val hat = if (state == gameSession.customisedPlayers.size) {
            val stateHat = customisedPlayers[state - 1]
            hats.find { it.id == stateHat.hat.id }?.also {
                hatsUseCase.selectedHat = it
            }
            stateHat
        } else {
            val randomHat = hats.random().apply {
                hatsUseCase.selectedHat = this
            }
            val playerName = randomHat.names.random()
            gameSession.customisedPlayers.add(
                Player(playerName, randomHat)
            )
            gameSession.customisedPlayers.last()
        }
        (Glide.with(requireContext()) as ImageRequestManager).load(hat.hat.drawable)
            .into(
                requireView().findViewById<ImageView>(R.id.playerHatImage)
            )
        requireView().findViewById<MaterialTextView>(R.id.hatNameText).text = hat.name
        hatsAdapter.setItems(hats)
        requireView().findViewById<MaterialButton>(R.id.customisePlayerNextButton)
            .setOnClickListener {
                val button =
                    requireView().findViewById<MaterialButton>(R.id.customisePlayerNextButton)
                // Disabled before navigating so further taps on this view cannot start another
                // navigation.
                button.isEnabled = false
                // Compares the list size, not state, with the count: 3 saved of 4 reopens this
                // screen with state 4, while 4 of 4 goes to the rules summary.
                if (gameSession.customisedPlayers.size != gameSession.playersCount) {
                    findNavController().navigateSafely(
                        ActionCustomisePlayerSelf(
                            random = viewModel.random,
                            state = state + 1
                        )
                    )
                } else {
                    findNavController().navigateSafely(
                        ActionCustomisePlayerToSummaryRules(
                            false
                        )
                    )
                }
            }
        requireView().findViewById<MaterialButton>(R.id.randomPlayerNameButton)
            .setOnClickListener {
                analytics.log(Analytics.AnalyticsEvent.pressRandomName)
                // Reads the player at index state - 1 but replaces the last entry below, which
                // relies on the current player being last in the list.
                val oldHat = gameSession.customisedPlayers[state - 1]
                // Acts only if that player's hat is among the filtered hats.
                hats.find { oldHat.hat.id == it.id }?.also { hat ->
                    hatsUseCase.selectedHat = hat
                    // Closes any open name editor and restores the name row and next button.
                    requireView().findViewById<TextInputEditText>(R.id.hatNameEditText).hide()
                    requireView().findViewById<Group>(R.id.nameGroup).show()
                    requireView().findViewById<MaterialButton>(R.id.customisePlayerNextButton).show()
                    val name = pickHatName(hat, oldHat.name)
                    requireView().findViewById<MaterialTextView>(R.id.hatNameText).text = name
                    gameSession.customisedPlayers.removeLast()
                    gameSession.customisedPlayers.add(
                        oldHat.copy(
                            name = name
                        )
                    )
                }
            }
        requireView().findViewById<ImageView>(R.id.changePlayerNameIcon)
            .setOnClickListener {
                val oldName =
                    requireView().findViewById<MaterialTextView>(R.id.hatNameText).text ?: ""
                // Swaps the name row and next button for the edit field, prefilled with the
                // current name, with the cursor at its end and the keyboard shown.
                requireView().findViewById<Group>(R.id.nameGroup).invisible()
                requireView().findViewById<MaterialButton>(R.id.customisePlayerNextButton).hide()
                requireView().findViewById<TextInputEditText>(R.id.hatNameEditText).apply {
                    setText(oldName)
                    show()
                    setSelection(length())
                    requestFocus()
                    requireContext().showKeyboard(this)
                    // Handles the search or done IME action or an Enter key-down; anything else
                    // returns false and is left to the default handling.
                    setOnEditorActionListener { _, actionId, event ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            (event?.action == KeyEvent.ACTION_DOWN &&
                                    event?.keyCode == KeyEvent.KEYCODE_ENTER)
                        ) {
                            requireContext().hideKeyboard(this)
                            // This local text shadows the field's own text for the rest of the
                            // block.
                            val text = text.toString()
                            // Blank input keeps the saved name, but the editor still closes below.
                            if (text.isNotBlank()) {
                                analytics.log(
                                    Analytics.AnalyticsEvent.pressInputNameManually,
                                    Bundle().apply {
                                        putString("name", text)
                                    }
                                )
                                requireView().findViewById<MaterialTextView>(R.id.hatNameText).text =
                                    text
                                val oldHat = gameSession.customisedPlayers[state - 1]
                                requireView().findViewById<MaterialTextView>(R.id.hatNameText).text =
                                    text
                                val renamedPlayer = oldHat.copy(name = text)
                                // As with the random name button, the last entry is replaced by
                                // the renamed copy of the player at index state - 1.
                                gameSession.customisedPlayers.removeLast()
                                gameSession.customisedPlayers.add(renamedPlayer)
                            }
                            hide()
                            requireView().findViewById<Group>(R.id.nameGroup).show()
                            requireView().findViewById<MaterialButton>(
                                R.id.customisePlayerNextButton
                            ).show()
                            // Returning true consumes the action, so the IME does not also process
                            // it.
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        // The label compares state with the count, so only the last player (state == playersCount)
        // gets the start-game text.
        requireView().findViewById<MaterialButton>(R.id.customisePlayerNextButton).text =
            getString(
                if (state != gameSession.playersCount) {
                    R.string.hat_and_names_settings_next_player
                } else {
                    R.string.hat_and_names_settings_start_game
                }
            )
        requireView().findViewById<ImageView>(R.id.playerHatImage).setOnClickListener {
            // Opens hat details only while selectedHat is set.
            hatsUseCase.selectedHat?.also {
                findNavController().navigateSafely(
                    ActionCustomisePlayerFragmentToHatInfoFragment(
                        hat = it,
                    )
                )
            }
        }
    }

    /** Finds a view of this screen by id; null before the view exists. */
    fun findChildView(id: Int): View? = view?.findViewById(id)

    companion object {
        /** Lets the Java hat handler reach the injected analytics. */
        @JvmStatic
        fun getAnalytics(fragment: CustomisePlayerFragment): Analytics = fragment.analytics
    }

    // Picks a random name of the hat that differs from the current one
    private fun pickHatName(selectedHat: Hat, oldName: String): String {
        val name = selectedHat.names.random()
        return if (name == oldName) {
            pickHatName(selectedHat, oldName)
        } else {
            name
        }
    }

    /**
     * Drops the last saved player before going up, so the previous step finds state == size and
     * reuses its own entry instead of drawing a new one.
     */
    private fun onNavigateBack(view: View) {
        requireContext().hideKeyboard(view)
        gameSession.customisedPlayers.removeLast()
        findNavController().navigateUp()
    }

}
