/*
 * Shows the review of a turn. The word list and the score come from the activity-shared
 * GameViewModel's current turn. AnswerStateChangeHandler reaches back into this fragment through
 * RoundResultFragmentRef for its analytics, sounds and score refresh. Committing records the turn,
 * removes the guessed words from the game's words, and then opens either the game result or the
 * next turn.
 */
package com.cybetro.presentation.game.round.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.billing.Analytics
import app.game.GameViewModel
import app.roundresult.AnswerStateChangeHandler
import app.roundresult.RoundResultFragmentRef
import app.roundresult.RoundResultToPauseDialogAction
import app.roundresult.RoundResultViewModel
import app.roundresult.WordAdapter
import com.cybetro.R
import com.cybetro.domain.entity.GameMode
import com.cybetro.domain.entity.turn.Turn
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The round review: the turn's words with their states. A tap toggles a word between guessed and
 * skipped (AnswerStateChangeHandler) and the score follows. "Next" commits the turn: guessed words
 * leave the hat, then the next turn starts, or the game ends when the hat is empty.
 */
class RoundResultFragment : Fragment(R.layout.fragment_round_result) {

    private val analytics: Analytics by inject()
    private val gameViewModel: GameViewModel by sharedViewModel()
    /**
     * Kept as a public Lazy field instead of a delegated property, so Java callers can read it
     * directly.
     */
    @JvmField
    val roundResultViewModel: Lazy<RoundResultViewModel> = viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { openPause() }
        val stateChangeHandler = AnswerStateChangeHandler(RoundResultFragmentRef(this))
        // Adapts the handler into the Unit-returning callback the adapter expects.
        val adapter = WordAdapter { state: Turn.Word.State -> stateChangeHandler.invoke(state); Unit }
        view.findViewById<RecyclerView>(R.id.roundResultRecyclerView).adapter = adapter
        // The adapter gets a copy, so its list is separate from the turn's own mutable list.
        adapter.submitList(gameViewModel.currentTurn.answeredWords.toList())
        updateResult()
        view.findViewById<View>(R.id.roundResultNextButton).setOnClickListener { commitTurn() }
        view.findViewById<View>(R.id.roundResultPauseButton).setOnClickListener { openPause() }
        view.findViewById<View>(R.id.roundResultLeaderBoardButton).setOnClickListener {
            val navController = findNavController()
            // Navigates only from this screen, so a double tap does not fire the action twice.
            if (navController.currentDestination?.id == R.id.roundResultFragment) {
                navController.navigate(R.id.action_roundResultFragment_to_leaderBoardFragment)
            }
        }
    }

    /** Shows the turn's points: the team's (the speaker's) or, player against player, both players'. */
    fun updateResult() {
        val text = view?.findViewById<TextView>(R.id.roundResultScoreText) ?: return
        val turn = gameViewModel.currentTurn
        // The when covers both game modes, so every mode shows a score.
        text.text = when (gameViewModel.settings.gameMode) {
            GameMode.TEAM_VS_TEAM ->
                getString(R.string.round_result_score, turn.speaker.hat.hatName, turn.speakerScore())
            GameMode.PLAYER_VS_PLAYER ->
                getString(R.string.round_result_score, turn.speaker.name, turn.speakerScore()) + "\n" +
                    getString(R.string.round_result_score, turn.guesser.name, turn.guesserScore())
        }
    }

    private fun commitTurn() {
        val navController = findNavController()
        // A second tap after navigation has started is ignored.
        if (navController.currentDestination?.id != R.id.roundResultFragment) return
        val turn = gameViewModel.currentTurn
        // Compared by identity, so a turn that is already the last recorded one is not added
        // again.
        if (gameViewModel.turns.lastOrNull() !== turn) gameViewModel.turns.add(turn)
        // Guessed words leave the hat; skipped ones stay for the next turns.
        val wordsLeft = gameViewModel.words.toMutableList()
        // remove drops only the first equal word. For example, words [a, b, a] with one guessed a
        // become [b, a].
        turn.answeredWords.filter { it.state == Turn.Word.State.Guessed }.forEach { wordsLeft.remove(it.word) }
        gameViewModel.words = wordsLeft
        // An empty word list ends the game; otherwise the game moves to the next turn before
        // navigating to it.
        if (wordsLeft.isEmpty()) {
            navController.navigate(R.id.action_roundResultFragment_to_gameResultFragment)
        } else {
            gameViewModel.nextTurn()
            navController.navigate(R.id.action_roundResultFragment_to_nextTurnFragment)
        }
    }

    private fun openPause() {
        val navController = findNavController()
        if (navController.currentDestination?.id != R.id.roundResultFragment) return
        // The turn's time is over, so a game quit from here comes back to this review.
        navController.navigate(RoundResultToPauseDialogAction(true, 0))
    }

    companion object {
        /** This screen's analytics, for AnswerStateChangeHandler. */
        @JvmStatic
        fun getAnalyticsOf(fragment: RoundResultFragment): Analytics = fragment.analytics
    }
}
