/*
 * Runs one turn. The activity-shared GameViewModel holds the turn, its words and the settings,
 * while this screen's RoundViewModel owns the timer and the sounds. Each countdown value is shown,
 * and zero ends the round. A result from the pause dialog comes back through this entry's
 * SavedStateHandle and restarts the timer from the last shown second. The finished flag makes
 * ending the round happen once and stops later taps from changing the turn.
 */
package com.cybetro.presentation.game.round

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.game.GameViewModel
import app.game.round.RoundAnimationListener
import app.game.round.RoundToPauseDialogAction
import app.game.round.RoundViewModel
import com.cybetro.R
import com.cybetro.domain.entity.turn.Turn
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.random.Random

/**
 * The timed turn: the speaker explains the word on the card, "guessed" and "skip" record it and
 * show the next one. When the time is up or the hat is empty, the round review opens.
 *
 * The word on screen is always the last of the turn's answeredWords, not yet answered; quitting
 * from the pause dialog (GameViewModel.buildGameData) puts it back into the hat.
 */
class RoundFragment : Fragment(R.layout.fragment_round) {

    /**
     * Shared with the other game screens, so the turn and the remaining words survive leaving this
     * screen.
     */
    private val gameViewModel: GameViewModel by sharedViewModel()
    private val roundViewModel: RoundViewModel by viewModel()
    /**
     * Set only in finishRound and never cleared, so after the review is requested answers, bonus
     * time and pause do nothing.
     */
    private var finished = false

    /** A view of this screen's layout, or null while there is none. */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back opens the pause dialog instead of leaving the round; the callback lives only as
        // long as the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { openPause() }
        val turn = gameViewModel.currentTurn
        view.findViewById<TextView>(R.id.roundPlayersText).text =
            getString(R.string.round_players, turn.speaker.name, turn.guesser.name)
        // Every tick updates the label, and reaching 0 is what ends the round when time runs out.
        roundViewModel.countdownLiveData.observe(viewLifecycleOwner) { seconds ->
            view.findViewById<TextView>(R.id.roundTimerText).text = seconds.toString()
            if (seconds == 0) finishRound()
        }
        // PauseDialogFragment.returnWithResult writes this key when the game goes on.
        val pauseResult = findNavController().getBackStackEntry(R.id.roundFragment).savedStateHandle
        // The string's content is ignored; any non-null value means go on. It is cleared at once
        // so a recreated view does not restart the timer again.
        pauseResult.getLiveData<String>(PAUSE_RESULT_KEY).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                pauseResult.set<String>(PAUSE_RESULT_KEY, null)
                // Restarts from the second shown before the pause, or 0 if none was shown.
                startTimer(roundViewModel.countdownLiveData.value ?: 0)
            }
        }
        view.findViewById<View>(R.id.roundGuessedButton).setOnClickListener { answer(guessed = true) }
        view.findViewById<View>(R.id.roundSkipButton).setOnClickListener { answer(guessed = false) }
        view.findViewById<View>(R.id.roundPauseButton).setOnClickListener { openPause() }
        val bonusButton = view.findViewById<TextView>(R.id.roundBonusTimeButton)
        bonusButton.text = getString(R.string.round_bonus_time, BONUS_TIME_SECONDS)
        bonusButton.visibility = if (turn.bonusTimeEnabled) View.VISIBLE else View.GONE
        bonusButton.setOnClickListener { useBonusTime() }
        // A null timer means this RoundViewModel has not started a round yet. Otherwise the view
        // was recreated while the timer kept running, so only the current word is shown again.
        if (roundViewModel.timerTicks == null) startRound() else showWord()
    }

    private fun startRound() {
        // The paused or restored time if there is one, otherwise the turn time of the settings.
        val time = gameViewModel.consumeTurnTime()
        // A game quit from the round review comes back with no time left: straight to the review.
        if (time <= 0) {
            finishRound()
            return
        }
        // An unanswered last word, for example one kept when play was paused, is shown again
        // instead of drawing a new one.
        val last = gameViewModel.currentTurn.answeredWords.lastOrNull()
        if (last == null || last.isAnswered) {
            // When the hat is empty drawWord has already opened the review, so no countdown or
            // timer starts.
            if (!drawWord()) return
        } else {
            showWord()
        }
        // The start sound is requested before the timer begins.
        roundViewModel.playStartCountdown()
        startTimer(time)
    }

    private fun startTimer(seconds: Int) {
        // Any running timer is cancelled first, so pause, resume and bonus time never leave two
        // timers ticking.
        roundViewModel.timerTicks?.cancel()
        // RoundViewModel's first tick comes at once and takes a second off, so it starts one above.
        roundViewModel.startTimer(seconds + 1)
    }

    /** Takes the next word out of this turn's hat; false (and the review opens) when it is empty. */
    private fun drawWord(): Boolean {
        // Takes and removes the head of the turn's words; null when none are left.
        val word = gameViewModel.currentWords.poll()
        if (word == null) {
            finishRound()
            return false
        }
        // Random.nextInt(5) returns 0 to 4, and only 0 enrages the word, so about one word in five
        // is enraged when the setting is on.
        val enraged = gameViewModel.settings.enrageEnabled && Random.nextInt(ENRAGE_CHANCE) == 0
        // Each word enters the turn as Skipped and unanswered; only a guessed answer changes its
        // state, so a skip leaves it Skipped.
        gameViewModel.currentTurn.answeredWords.add(Turn.Word(Turn.Word.State.Skipped, word, enraged, false))
        showWord()
        return true
    }

    private fun showWord() {
        val word = gameViewModel.currentTurn.answeredWords.lastOrNull() ?: return
        val root = view ?: return
        root.findViewById<TextView>(R.id.roundWordText).text = word.word
        root.findViewById<View>(R.id.roundEnrageText).visibility = if (word.isEnraged) View.VISIBLE else View.GONE
    }

    private fun answer(guessed: Boolean) {
        // Ignores taps after the round ends and a second tap on a word that is already answered.
        if (finished) return
        val word = gameViewModel.currentTurn.answeredWords.lastOrNull()
        if (word == null || word.isAnswered) return
        word.isAnswered = true
        if (guessed) {
            word.state = Turn.Word.State.Guessed
            roundViewModel.playCorrect()
            flyAwayCard()
        } else {
            roundViewModel.playSwipe()
        }
        // Drawing the next word can end the round when the hat is empty.
        drawWord()
    }

    /** Bonus time: once per hat in a game, a few more seconds for this turn. */
    private fun useBonusTime() {
        val turn = gameViewModel.currentTurn
        // Clearing the flag on the turn both hides the button and makes any second tap do nothing.
        if (finished || !turn.bonusTimeEnabled) return
        turn.bonusTimeEnabled = false
        // Records the speaker's hat, so the bonus counts as used for that hat.
        gameViewModel.noBonusHatIds.add(turn.speaker.hat.id)
        view?.findViewById<View>(R.id.roundBonusTimeButton)?.visibility = View.GONE
        // For example, with 23 seconds shown the timer restarts at 33, which startTimer turns into
        // 34 for the first tick.
        startTimer((roundViewModel.countdownLiveData.value ?: 0) + BONUS_TIME_SECONDS)
    }

    /** A picture of the guessed card flies up and fades out over the new one. */
    private fun flyAwayCard() {
        val card = view?.findViewById<View>(R.id.roundWordCard) ?: return
        val container = findViewCached(R.id.roundLayoutContainer) as? FrameLayout ?: return
        // A card not yet laid out has no size, and Bitmap.createBitmap rejects a zero width or
        // height, so there is no animation then.
        if (card.width == 0 || card.height == 0) return
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        // Both positions are in window coordinates, so their difference places the copy exactly
        // over the card. For example, a card at y 400 in a container at y 100 gets a top margin of
        // 300.
        val cardAt = IntArray(2).also { card.getLocationInWindow(it) }
        val containerAt = IntArray(2).also { container.getLocationInWindow(it) }
        val copy = ImageView(requireContext())
        copy.setImageBitmap(bitmap)
        container.addView(copy, FrameLayout.LayoutParams(card.width, card.height).apply {
            leftMargin = cardAt[0] - containerAt[0]
            topMargin = cardAt[1] - containerAt[1]
        })
        // Moves the copy up by one and a half card heights while it fades.
        val translateUp = TranslateAnimation(0f, 0f, 0f, -card.height * 1.5f)
        val fadeOut = AlphaAnimation(1f, 0f)
        // true makes both animations share one interpolator and the set's duration.
        val animation = AnimationSet(true)
        animation.addAnimation(translateUp)
        animation.addAnimation(fadeOut)
        animation.duration = CARD_ANIMATION_MILLIS
        // The listener is given the copy and this fragment, so it can act on them when the
        // animation ends.
        animation.setAnimationListener(RoundAnimationListener(translateUp, fadeOut, copy, this))
        copy.startAnimation(animation)
    }

    private fun openPause() {
        val navController = findNavController()
        // Pausing only from this destination stops a double tap or back press from opening the
        // dialog twice.
        if (finished || navController.currentDestination?.id != R.id.roundFragment) return
        roundViewModel.timerTicks?.cancel()
        // The timer is stopped before navigating, and the remaining seconds go to the dialog.
        navController.navigate(RoundToPauseDialogAction(false, roundViewModel.countdownLiveData.value ?: 0))
    }

    private fun finishRound() {
        // Can be reached both from the countdown hitting 0 and from an empty hat; the flag makes
        // it run once.
        if (finished) return
        finished = true
        roundViewModel.timerTicks?.cancel()
        val navController = findNavController()
        // Navigates only if this screen is still the current destination, so a late tick cannot
        // navigate from another screen.
        if (navController.currentDestination?.id == R.id.roundFragment) {
            navController.navigate(R.id.action_roundFragment_to_roundResultFragment)
        }
    }

    companion object {
        const val PAUSE_RESULT_KEY = "result"
        /**
         * Seconds added by one use of bonus time, also shown on the button label.
         */
        const val BONUS_TIME_SECONDS = 10
        /** One word in this many is enraged (worth two points) when enrage is on. */
        const val ENRAGE_CHANCE = 5
        /**
         * Length of the guessed-card animation, in milliseconds.
         */
        const val CARD_ANIMATION_MILLIS = 300L
    }
}
