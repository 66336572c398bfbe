package app.game.result

import com.cybetro.domain.entity.History
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * This suspends until saveHistory returns, so it must be called from a coroutine.
 */
suspend fun saveHistory(vm: GameResultViewModel, history: History) {
    vm.historyInteractor.saveHistory(history)
}

/**
 * The coroutine GameResultFragment launches in the view model's scope: saves the history entry,
 * then marks it saved (also when saving fails) so the rating check can count it.
 */
class SaveHistoryCoroutine(
    private val vm: GameResultViewModel,
    private val history: History,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            saveHistory(vm, history)
        } finally {
            vm.historySaved.complete()
        }
    }
}
