package app.game.round

import androidx.lifecycle.viewModelScope
import app.game.domain.SoundEffects
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import l.p.q
import l.p.v

class RoundViewModel(private val soundInteractor: SoundEffects) :
    v() {
    var timerTicks: ReceiveChannel<Unit>? = null
    val countdownLiveData = q<Int>()
    private var countdown: Int = 0

    fun startTimer(time: Int) {
        // There is no initial delay, so the first tick decrements at once. For example, with time
        // 10 the display shows 10, then 9 straight away.
        timerTicks = ticker(delayMillis = 1000, initialDelayMillis = 0)

        countdown = time
        countdownLiveData.i(time)
        viewModelScope.launch {
            val ticks = timerTicks ?: return@launch
            for (tick in ticks) {
                if (countdown > 0) {
                    countdown--
                    countdownLiveData.i(countdown)
                }
                // The sound plays at 4 seconds left. At 0 the channel is cancelled, which ends the
                // loop; a start time of 0 cancels on the first tick.
                when (countdown) {
                    4 -> soundInteractor.playTimerSound()
                    0 -> ticks.cancel()
                }
            }
        }
    }

}
