package app.game.result

import com.cybetro.domain.entity.History

/**
 * This suspends until saveHistory returns, so it must be called from a coroutine.
 */
suspend fun saveHistory(vm: GameResultViewModel, history: History) {
    vm.historyInteractor.saveHistory(history)
}
