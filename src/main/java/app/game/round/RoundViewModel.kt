/*
 * Counts a turn down once per second from a ticker channel. Each value is published to
 * countdownLiveData, the timer sound plays at 4, and the channel is cancelled at 0.
 */
package app.game.round

import androidx.lifecycle.viewModelScope
import app.game.domain.SoundEffects
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoundViewModel(private val soundInteractor: SoundEffects) :
    ViewModel() {
    var timerTicks: ReceiveChannel<Unit>? = null
    val countdownLiveData = MutableLiveData<Int>()
    private var countdown: Int = 0

    /**
     * With no initial delay the first tick fires at once: a time of 10 shows 10 and then 9 almost
     * together. Starting at 4 skips the sound, and starting at 0 cancels on the first tick.
     */
    fun startTimer(time: Int) {
        timerTicks = ticker(delayMillis = 1000, initialDelayMillis = 0)

        countdown = time
        countdownLiveData.value = time
        viewModelScope.launch {
            val ticks = timerTicks ?: return@launch
            for (tick in ticks) {
                if (countdown > 0) {
                    countdown--
                    countdownLiveData.value = countdown
                }
                when (countdown) {
                    4 -> soundInteractor.playTimerSound()
                    0 -> ticks.cancel()
                }
            }
        }
    }

    /** The round screen's sounds: a guessed word, a skipped word, the start of the turn. */
    fun playCorrect() = soundInteractor.playCorrect()

    fun playSwipe() = soundInteractor.playSwipe()

    fun playStartCountdown() = soundInteractor.playStartCountdown()
}
