/*
 * Treats the session's customisedTeams as a stack shared by a chain of these screens: screen
 * number state owns index state - 1 and expects its team to be the top entry while it is shown. On
 * entry onViewCreated either pushes a new team with a random hat or keeps the stored one; choosing
 * a hat pops and pushes a replacement, and back pops. Every redraw goes through showTeam, which
 * reads the top entry, so the push or keep step must come first.
 */
package com.cybetro.presentation.settings.team

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.billing.Analytics
import app.calrenix.ActionCalreNixPlayersFragmentSelf
import app.calrenix.ActionCalreNixPlayersFragmentToHatInfoFragment
import app.calrenix.ActionCalreNixPlayersFragmentToSummaryRulesFragment
import app.calrenix.ActionCalreNixPlayersFragmentToTeamPlayerNameFragment
import app.calrenix.CalreNixPlayersFragmentArgs
import app.calrenix.CalreNixPlayersViewModel
import app.calrenix.TeamPlayerAdapter
import app.core.billing.hide
import app.core.billing.navigateSafely
import app.core.billing.show
import app.hats.settings.HatListAdapter
import app.hats.settings.MatchSettingsViewModel
import com.bumptech.glide.Glide
import com.cybetro.R
import com.cybetro.domain.entity.Player
import com.cybetro.domain.entity.Team
import com.cybetro.domain.entity.hat.Hat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Team players screen, one screen per team (the team counterpart of CustomisePlayerFragment).
 * Team [CalreNixPlayersFragmentArgs.state] (1-based) gets a hat (random, or chosen from the hats
 * the other teams do not wear) and as many players as TeamSettings gave it, named after the hat.
 * The team on screen is always the last of the session's customisedTeams; tapping a player opens
 * TeamPlayerNameFragment to rename it. Next opens the next team, or the summary screen after the
 * last one; back drops this screen's team.
 */
class CalreNixPlayersFragment : Fragment(R.layout.fragment_calrenix_players) {
    private val analytics: Analytics by inject()
    private val gameSession: MatchSettingsViewModel by sharedViewModel()
    private val viewModel: CalreNixPlayersViewModel by viewModel()
    private val args: CalreNixPlayersFragmentArgs by navArgs()
    /**
     * Lazy, so the adapter and its click callback are built once per fragment instance and reused
     * when the view is recreated.
     */
    private val hatsAdapter by lazy { HatListAdapter { hat: Hat -> onHatChosen(hat) } }
    private val playersAdapter by lazy {
        // Only the tapped player's position goes to TeamPlayerNameFragment; the team it belongs to
        // is not passed.
        TeamPlayerAdapter { index ->
            findNavController().navigateSafely(ActionCalreNixPlayersFragmentToTeamPlayerNameFragment(index))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialToolbar>(R.id.calreNixToolbar).setNavigationOnClickListener { onNavigateBack() }
        // Registered with viewLifecycleOwner, so it is removed with the view; the toolbar arrow
        // and system back both go through onNavigateBack and pop the team once per exit.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onNavigateBack() }
        val state = args.state
        // teamsPlayers holds one player count per team, so its size is the number of screens in
        // the chain, e.g. 3 for three teams.
        val teamsCount = gameSession.teamsPlayers.size
        // state and teamsCount fill the heading's format string, e.g. 2 and 3 on the second of
        // three teams.
        view.findViewById<MaterialTextView>(R.id.currentTeamText).text =
            getString(R.string.team_players_current_team, state, teamsCount)

        // Hats already worn by the other teams are not offered.
        val excludedHats = gameSession.customisedTeams.filterIndexed { index, _ -> index != state - 1 }
            .map { it.hat.id }
        // Index state - 1 is skipped so a returning screen still offers its own hat, e.g. screen 2
        // on return holds two teams and excludes only the hat at index 0.
        val hats = viewModel.getHats(excludedHats)
        // A fresh entry finds state - 1 teams stored, one per earlier screen, so screen 2 sees
        // size 1 and pushes; a return from team 3, whose screen popped its team, or a recreated
        // view sees size 2 and keeps it.
        if (state == gameSession.customisedTeams.size) {
            // Shown again (back from the next team): the stored team is kept.
            viewModel.selectedHat = gameSession.customisedTeams.last().hat
        } else {
            // random() throws on an empty list: there must be a hat no other team wears.
            val hat = hats.random()
            // Appended at index state - 1, the same number newTeam gives the team.
            gameSession.customisedTeams.add(newTeam(hat))
        }

        val hatsRecyclerView = view.findViewById<RecyclerView>(R.id.teamHatsRecyclerView)
        hatsRecyclerView.adapter = hatsAdapter
        // In random mode the hat list and its heading are hidden, so the random hat stays; the hat
        // image still opens the hat info.
        if (args.random) {
            hatsRecyclerView.hide()
            view.findViewById<View>(R.id.chooseTeamHatText).hide()
        } else {
            hatsRecyclerView.show()
            view.findViewById<View>(R.id.chooseTeamHatText).show()
        }
        // The list is filled even when hidden.
        hatsAdapter.submitList(hats)
        view.findViewById<RecyclerView>(R.id.teamPlayersRecyclerView).adapter = playersAdapter
        // Runs after the push or keep above, because showTeam reads the list's last team.
        showTeam()
        // TeamPlayerNameFragment renames a player in place and posts teamsUpdated.
        gameSession.teamsUpdated.observe(viewLifecycleOwner) { event ->
            event?.take()?.let { showTeam() }
        }

        view.findViewById<ImageView>(R.id.teamHatImage).setOnClickListener {
            // selectedHat is set by newTeam or by the keep branch; while it is null the tap does
            // nothing.
            viewModel.selectedHat?.let {
                findNavController().navigateSafely(ActionCalreNixPlayersFragmentToHatInfoFragment(it))
            }
        }
        val nextButton = view.findViewById<MaterialButton>(R.id.calreNixNextButton)
        // Every screen but the last offers the next team; the last, e.g. 3 of 3, offers to start
        // the game.
        nextButton.text = getString(
            if (state != teamsCount) R.string.team_players_next_team
            else R.string.hat_and_names_settings_start_game
        )
        nextButton.setOnClickListener {
            // Compares the stored team count, not state, with the team total: on screen 2 of 3 two
            // teams are stored, so this screen opens again for team 3; on screen 3 all three are
            // stored and the summary opens.
            if (gameSession.customisedTeams.size != gameSession.teamsPlayers.size) {
                // The random flag is carried so every team of the chain is set up the same way.
                findNavController().navigateSafely(ActionCalreNixPlayersFragmentSelf(args.random, state + 1))
            } else {
                findNavController().navigateSafely(ActionCalreNixPlayersFragmentToSummaryRulesFragment(false))
            }
        }
    }

    /** The team of this screen with [hat] and freshly named players. */
    private fun newTeam(hat: Hat): Team {
        // Set here so a tap on the hat image shows the new hat as soon as the team is built.
        viewModel.selectedHat = hat
        // Player counts are 0-based by team, so screen 1 reads index 0.
        val playersCount = gameSession.teamsPlayers[args.state - 1]
        // Each picked name becomes a Player wearing the team's hat.
        val players = viewModel.pickPlayerNames(hat, playersCount).map { Player(it, hat) }
        // The team's number is its 0-based place in customisedTeams.
        return Team(args.state - 1, hat, players.toMutableList())
    }

    /** A hat from the list replaces this team's hat, and its players take names of the new hat. */
    private fun onHatChosen(hat: Hat) {
        // The chosen hat's id is logged before the team changes.
        analytics.logEvent(Analytics.AnalyticsEvent.chooseHat, bundleOf("hat" to hat.id))
        // Replaces the top entry, which is this screen's team while it is shown; removeLast throws
        // on an empty list.
        gameSession.customisedTeams.removeLast()
        gameSession.customisedTeams.add(newTeam(hat))
        showTeam()
    }

    private fun showTeam() {
        // Returns when the view is gone, e.g. for a late teamsUpdated or hat callback.
        val view = view ?: return
        val team = gameSession.customisedTeams.last()
        // The hat's drawable resource is loaded through Glide, tied to this fragment's lifecycle.
        Glide.with(this).load(team.hat.drawable).into(view.findViewById<ImageView>(R.id.teamHatImage))
        view.findViewById<MaterialTextView>(R.id.teamHatNameText).text = team.hat.hatName
        // The adapter gets the team's own players list.
        playersAdapter.setPlayers(team.players)
    }

    private fun onNavigateBack() {
        // Back drops this screen's team, so the previous screen finds its own team last again.
        gameSession.customisedTeams.removeLastOrNull()
        // Navigates only after the pop, so the previous screen's onViewCreated finds state equal
        // to the list size and keeps its team; removeLastOrNull lets an empty list pass.
        findNavController().navigateUp()
    }
}
