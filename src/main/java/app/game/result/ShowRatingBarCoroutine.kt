package app.game.result

suspend fun showRatingBar(vm: GameResultViewModel) {
    val count = vm.historyInteractor.countHistory()
    // && binds tighter than ||, so this fires at 1, 20, then 60, 90, 120 and so on.
    if (count == 1 || count == 20 || count > 59 && count % 30 == 0) {
        vm.showRatingBarEvent.i(Unit)
    }
}
