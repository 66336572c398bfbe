/*
 * Shows and edits how many teams a match has, how many players each team has and the speaking
 * mode, writing straight into the shared MatchSettingsViewModel. Team sizes live in
 * settings.teamsPlayers, one entry per team. The plus and minus buttons and the adapter callback
 * change that state, and updatePlayersCount then redraws the count text, resubmits the adapter
 * list and recomputes speaking-mode visibility. The two player buttons log the current team
 * structure and navigate onward, passing true only for random players.
 */
package com.cybetro.presentation.settings.team

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.billing.Analytics
import app.billing.Analytics.AnalyticsEvent
import app.common.extensions.safeNavigate
import app.common.extensions.showIf
import app.common.extensions.showSpeakingModeHints
import app.hats.settings.MatchSettingsViewModel
import app.calrenix.ActionTeamSettingsToCalreNixPlayersFragment
import app.calrenix.TeamCountAdapter
import app.calrenix.TeamUiItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.cybetro.R
import com.cybetro.domain.entity.SpeakingMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TeamSettingsFragment : Fragment(R.layout.fragment_team_settings) {

  private val router: Analytics by inject()
  private val settings: MatchSettingsViewModel by sharedViewModel()
  /**
   * Lazy, so one adapter and callback exist per fragment instance; the team number it reports is
   * the one updatePlayersCount assigns, counting from 1.
   */
  private val playersCountAdapter: TeamCountAdapter by lazy {
    TeamCountAdapter { teamNumber, playersCount ->
      settings.setPlayersCount(teamNumber, playersCount)
      // A team above two players makes the speaking mode matter, so its visibility follows.
      updateSpeakingModeVisibility(settings.teamsPlayers)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.findViewById<MaterialToolbar>(R.id.playerSettingsToolbar)
      .setNavigationOnClickListener { findNavController().navigateUp() }
    // Back press behaves like the toolbar up arrow, and the callback is removed when the view
    // lifecycle ends.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { findNavController().navigateUp() }
    val recyclerView = view.findViewById<RecyclerView>(R.id.teamsPlayersCountRecyclerView)
    recyclerView.adapter = playersCountAdapter
    // Filled in before any listener is set, so the count text already holds a number when the
    // buttons read it.
    updatePlayersCount(settings.teamsPlayers)
    view.findViewById<Button>(R.id.teamsCountMinusButton).setOnClickListener {
      // The displayed count is read back as the current size; updatePlayersCount keeps it equal to
      // the list size, which keeps the team count between 2 and 10.
      val currentCount = view.findViewById<TextView>(R.id.teamsCountText).text.toString().toInt()
      if (currentCount > 2) {
        // The last team is dropped along with its player count.
        settings.teamsPlayers.removeLastOrNull()
        updatePlayersCount(settings.teamsPlayers)
      }
    }
    view.findViewById<Button>(R.id.teamsCountPlusButton).setOnClickListener {
      val currentCount = view.findViewById<TextView>(R.id.teamsCountText).text.toString().toInt()
      if (currentCount < 10) {
        // A new team starts with two players, so adding one never reveals the speaking mode by
        // itself.
        settings.teamsPlayers.add(2)
        updatePlayersCount(settings.teamsPlayers)
      }
    }
    view.findViewById<MaterialButton>(R.id.customisePlayersButton).setOnClickListener {
      router.logEvent(AnalyticsEvent.customHatNamesSetting)
      // The structure joins the sizes in team order, so [2, 3, 2] is logged as "2 - 3 - 2".
      router.logEvent(
        AnalyticsEvent.selectTeamsInGame, bundleOf(
          "structure" to settings.teamsPlayers.joinToString(separator = " - ")
        )
      )
      // Both player buttons pass 1 as the second argument and differ only in the flag.
      findNavController().safeNavigate(
        ActionTeamSettingsToCalreNixPlayersFragment(false, 1)
      )
    }
    view.findViewById<MaterialButton>(R.id.randomPlayersButton).setOnClickListener {
      router.logEvent(AnalyticsEvent.randomHatNamesSetting)
      router.logEvent(
        AnalyticsEvent.selectTeamsInGame, bundleOf(
          "structure" to settings.teamsPlayers.joinToString(separator = " - ")
        )
      )
      findNavController().safeNavigate(
        ActionTeamSettingsToCalreNixPlayersFragment(true, 1)
      )
    }

    val speakingTitle = view.findViewById<MaterialTextView>(R.id.speakingTitleText)
    speakingTitle.showSpeakingModeHints(R.string.game_settings_speaking_mode_title_hint, router)
    // The saved mode is checked before the listeners below are attached, so restoring it does not
    // write the same value back.
    when (settings.settings.speakingMode) {
      SpeakingMode.ONE_TO_ONE -> {
        val chip = view.findViewById<Chip>(R.id.speakingModeOneToOneChip)
        chip.isChecked = true
      }
      SpeakingMode.ONE_TO_MANY -> {
        val chip = view.findViewById<Chip>(R.id.speakingModeOneToManyChip)
        chip.isChecked = true
      }
    }
    view.findViewById<Chip>(R.id.speakingModeOneToOneChip).setOnCheckedChangeListener { buttonView, isChecked ->
      if(isChecked) {
        // Only a chip becoming checked writes, and copy replaces the whole settings object with
        // just the speaking mode changed.
        settings.settings = settings.settings.copy(
          speakingMode = SpeakingMode.ONE_TO_ONE
        )
      }
    }
    view.findViewById<Chip>(R.id.speakingModeOneToManyChip).setOnCheckedChangeListener { buttonView, isChecked ->
      if(isChecked) {
        settings.settings = settings.settings.copy(
          speakingMode = SpeakingMode.ONE_TO_MANY
        )
      }
    }
  }

  private fun updatePlayersCount(teamsPlayers: List<Int>) {
    val view = requireView()
    // This text is what the plus and minus handlers read as the team count.
    view.findViewById<TextView>(R.id.teamsCountText).text = teamsPlayers.size.toString()
    val teams = teamsPlayers.mapIndexed { idx, team ->
      TeamUiItem(idx + 1, team)
    }
    playersCountAdapter.submitList(teams)
    updateSpeakingModeVisibility(teamsPlayers)
  }

  // The speaking mode only matters when some team has more than two players
  private fun updateSpeakingModeVisibility(teamsPlayers: List<Int>) {
    val view = requireView()
    val speakingModeGroup = view.findViewById<Group>(R.id.speakingModeGroup)
    // Sizes [2, 2] hide the group, while [2, 3] show it.
    val isVisible = teamsPlayers.any { teamCount ->
      teamCount > 2
    }
    speakingModeGroup.showIf(isVisible)
  }
}
