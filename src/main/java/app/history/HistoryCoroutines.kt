/*
 * Coroutine bodies for HistoryFragment's launches, each bound at construction to a view model. The
 * scope given to invoke is ignored, and each block suspends until its view model call returns.
 */
package app.history

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine blocks that HistoryFragment (Java) hands to `launch`: each runs one of the history
 * view model's suspend extensions. The trailing continuation argument is a completion slot the
 * callers pass as null; it is not used.
 */
class FetchHistory(
    private val viewModel: HistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchHistory()
}

class RemoveHistory(
    private val viewModel: HistoryViewModel,
    private val item: HistoryItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Always removes the item captured in the constructor, so each launch of one instance acts on
     * that same item.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeHistory(item)
}
