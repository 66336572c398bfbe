/*
 * Edits match settings in this screen's own MatchSettingsViewModel, seeded once from the
 * activity-shared session. The paid strip, the categories dialog result and the Next button all
 * write into that view model's gameSettings. Next wraps the settings in a ConsumableValue, and the
 * observer consumes it once to copy them into the session and navigate. The categories dialog
 * result returns through this destination's SavedStateHandle and is cleared after use.
 */
package com.cybetro.presentation.settings.match

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.billing.Analytics
import app.hats.categories.ActionMatchSettingsToCategories
import app.hats.categories.MatchSettingsBillingHolder
import app.hats.categories.MatchSettingsFragmentArgs
import app.hats.categories.MatchSettingsNavAction
import app.hats.categories.MatchSettingsViewModel
import app.presentation.category.PaidCategoryAdapter
import app.ui.layout.ConsumableValue
import com.cybetro.R
import com.cybetro.domain.entity.GameDifficulty
import com.cybetro.domain.entity.GameMode
import com.cybetro.presentation.items.GameType
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.hats.settings.MatchSettingsViewModel as GameSessionViewModel

/**
 * Match settings: game mode (offered only for the thematic game, [GameType.NON_SELECTED]),
 * difficulty, time per turn, bonus time, enrage and skip fine, the paid-category strip and the
 * categories summary with the categories dialog. "Next" hands the settings to the activity-shared
 * game session and opens the player or team set-up.
 */
class MatchSettingsFragment : Fragment(R.layout.fragment_match_settings) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Time per turn moves in steps of 10 seconds and stays between 10 and 120.
         */
        private const val TIME_STEP = 10
        private const val TIME_MIN = 10
        private const val TIME_MAX = 120
    }

    /** The screen's own settings being edited (categories strip, setters with analytics). */
    val matchCategoriesViewModel: MatchSettingsViewModel by viewModel()

    /** The game session shared by the set-up screens. */
    private val session: GameSessionViewModel by sharedViewModel()

    /**
     * Parsed again from the arguments each time it is read.
     */
    private val args: MatchSettingsFragmentArgs
        get() = MatchSettingsFragmentArgs.fromBundle(requireArguments())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds only on first creation; after a recreation the view model already holds the user's
        // edits, which must not be overwritten.
        if (savedInstanceState == null) {
            // A new screen starts from the session's settings with the mode the menu chose.
            val start = session.settings
            // The team or player menu entry fixes the mode; any other game type keeps the
            // session's mode.
            matchCategoriesViewModel.gameSettings = when (args.gameType) {
                GameType.TEAM_VS_TEAM -> start.copy(gameMode = GameMode.TEAM_VS_TEAM)
                GameType.PLAYER_VS_PLAYER -> start.copy(gameMode = GameMode.PLAYER_VS_PLAYER)
                else -> start
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = matchCategoriesViewModel
        val settings = viewModel.gameSettings

        view.findViewById<MaterialToolbar>(R.id.matchSettingsToolbar)
            .setNavigationOnClickListener { findNavController().navigateUp() }

        // Game mode: only the thematic game leaves the choice to the user.
        val modeGroup = view.findViewById<ChipGroup>(R.id.gameModeChipGroup)
        val modeVisibility = if (args.gameType == GameType.NON_SELECTED) View.VISIBLE else View.GONE
        modeGroup.visibility = modeVisibility
        view.findViewById<View>(R.id.gameModeTitle).visibility = modeVisibility
        // Checked before the listener is attached, so showing the current mode does not call
        // setGameMode.
        modeGroup.check(
            if (settings.gameMode == GameMode.TEAM_VS_TEAM) R.id.gameModeTeamsChip else R.id.gameModePlayersChip
        )
        modeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.gameModeTeamsChip -> viewModel.setGameMode(GameMode.TEAM_VS_TEAM)
                R.id.gameModePlayersChip -> viewModel.setGameMode(GameMode.PLAYER_VS_PLAYER)
            }
        }

        val difficultyGroup = view.findViewById<ChipGroup>(R.id.difficultyChipGroup)
        // Any difficulty other than EASY or HARD shows as normal. The chip is set before the
        // listener is attached, so no setter runs.
        difficultyGroup.check(
            when (settings.gameDifficulty) {
                GameDifficulty.EASY -> R.id.difficultyEasyChip
                GameDifficulty.HARD -> R.id.difficultyHardChip
                else -> R.id.difficultyNormalChip
            }
        )
        difficultyGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.difficultyEasyChip -> viewModel.setDifficulty(GameDifficulty.EASY)
                R.id.difficultyNormalChip -> viewModel.setDifficulty(GameDifficulty.NORMAL)
                R.id.difficultyHardChip -> viewModel.setDifficulty(GameDifficulty.HARD)
            }
        }

        val timeText = view.findViewById<TextView>(R.id.timeOnTurnText)
        timeText.text = getString(R.string.match_settings_time_value, settings.timeForTurn)
        // Clamps the new time and updates only on a real change. For example, 120 plus 10 is
        // clamped to 120 and nothing happens, and 20 minus 10 gives 10.
        val changeTime = { delta: Int ->
            val time = (viewModel.gameSettings.timeForTurn + delta).coerceIn(TIME_MIN, TIME_MAX)
            if (time != viewModel.gameSettings.timeForTurn) {
                viewModel.setTimeOnTurn(time)
                timeText.text = getString(R.string.match_settings_time_value, time)
            }
        }
        view.findViewById<View>(R.id.timeOnTurnMinusButton).setOnClickListener { changeTime(-TIME_STEP) }
        view.findViewById<View>(R.id.timeOnTurnPlusButton).setOnClickListener { changeTime(TIME_STEP) }

        view.findViewById<SwitchMaterial>(R.id.bonusTimeSwitch).apply {
            // Each switch gets its state before its listener, so restoring it calls no setter.
            isChecked = settings.bonusTimeEnabled
            setOnCheckedChangeListener { _, checked -> viewModel.setBonusTimeEnabled(checked) }
        }
        view.findViewById<SwitchMaterial>(R.id.enrageSwitch).apply {
            isChecked = settings.enrageEnabled
            setOnCheckedChangeListener { _, checked -> viewModel.setEnrageMode(checked) }
        }
        view.findViewById<SwitchMaterial>(R.id.skipFineSwitch).apply {
            isChecked = settings.skipWordEnabled
            setOnCheckedChangeListener { _, checked -> viewModel.setSkipFine(checked) }
        }

        // Paid-category strip: a tap toggles the category, or starts the purchase if it is locked.
        @Suppress("UNCHECKED_CAST")
        val onPaidCategoryClick =
            MatchSettingsNavAction(MatchSettingsBillingHolder(this)) as (String, Boolean, Boolean) -> Unit
        // The strip's click callback is the nav action above, typed as a three-argument function.
        val paidAdapter = PaidCategoryAdapter(onPaidCategoryClick)
        view.findViewById<RecyclerView>(R.id.matchPaidCategoriesRecyclerView).adapter = paidAdapter
        // Each new item list refreshes the strip and the categories summary.
        viewModel.categoryItems.observe(viewLifecycleOwner) { items ->
            paidAdapter.submitList(items)
            updateCategoriesSummary()
        }
        // Fetched on every view creation, so the strip shows the current purchase and selection
        // state.
        viewModel.fetchCategories()

        // Categories dialog: opened with the current ids, its selection comes back through this
        // entry's SavedStateHandle (Analytics.ViewUtils.popBackWithResult).
        val openCategories = View.OnClickListener {
            // The dialog receives a snapshot array of the ids selected now.
            navigateOnce(ActionMatchSettingsToCategories(viewModel.gameSettings.categoriesIds.toTypedArray()))
        }
        view.findViewById<View>(R.id.chooseCategoriesButton).setOnClickListener(openCategories)
        view.findViewById<View>(R.id.categoriesSummaryText).setOnClickListener(openCategories)
        // The result is read from this destination's own back stack entry, which is where the
        // dialog writes it.
        val resultHandle = findNavController().getBackStackEntry(R.id.matchSettingsFragment).savedStateHandle
        resultHandle.getLiveData<List<String>?>(Analytics.ViewUtils.DEFAULT_RESULT_KEY)
            .observe(viewLifecycleOwner) { ids ->
                if (ids != null) {
                    // Consumed once, so a recreated view does not apply it over later strip taps.
                    resultHandle.set<List<String>?>(Analytics.ViewUtils.DEFAULT_RESULT_KEY, null)
                    // The returned ids replace the selection with a copy of the list.
                    viewModel.gameSettings = viewModel.gameSettings.copy(categoriesIds = ids.toList())
                    updateCategoriesSummary()
                    // Fetched again so the strip reflects the new selection.
                    viewModel.fetchCategories()
                }
            }
        updateCategoriesSummary()

        // Next: the session takes the settings, then the player or team set-up opens.
        viewModel.settingsResult.observe(viewLifecycleOwner) { result ->
            val gameSettings = result.take() ?: return@observe
            // The team screen writes the speaking mode into the session: keep it.
            session.setSettings(gameSettings.copy(speakingMode = session.settings.speakingMode))
            // The observer above runs only when take() yields settings, so a value already used
            // does not navigate again when the view is recreated.
            navigateOnce(
                ActionOnlyNavDirections(
                    if (gameSettings.gameMode == GameMode.TEAM_VS_TEAM)
                        R.id.action_matchSettingsFragment_to_teamSettingsFragment
                    else
                        R.id.action_matchSettingsFragment_to_playerSettings
                )
            )
        }
        view.findViewById<View>(R.id.matchSettingsNextButton).setOnClickListener {
            // Each tap wraps the current settings in a new ConsumableValue, which the observer
            // then consumes.
            viewModel.settingsResult.value = ConsumableValue(viewModel.gameSettings)
        }
    }

    private fun updateCategoriesSummary() {
        val summary = matchCategoriesViewModel.getCategoriesSummary()
        // An empty summary shows the "none" string instead of blank text.
        view?.findViewById<TextView>(R.id.categoriesSummaryText)?.text =
            if (summary.isEmpty()) getString(R.string.match_settings_categories_none) else summary
    }

    /** Navigates only from this screen, so a double tap does not fire the action twice. */
    private fun navigateOnce(directions: NavDirections) {
        val navController = findNavController()
        // Any directions given while another destination is current are dropped.
        if (navController.currentDestination?.id == R.id.matchSettingsFragment) {
            navController.navigate(directions)
        }
    }
}
