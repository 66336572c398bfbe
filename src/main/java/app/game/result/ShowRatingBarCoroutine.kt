package app.game.result

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun showRatingBar(vm: GameResultViewModel) {
    // Counted once this game is saved, so the first game counts as 1.
    vm.historySaved.join()
    val count = vm.historyInteractor.countHistory()
    // && binds tighter than ||, so this fires at 1, 20, then 60, 90, 120 and so on.
    if (count == 1 || count == 20 || count > 59 && count % 30 == 0) {
        vm.events.value = Unit
    }
}

/**
 * The coroutine GameResultFragment launches in the view model's scope to ask for a rating.
 */
class ShowRatingBarCoroutine(
    private val vm: GameResultViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showRatingBar(vm)
}
