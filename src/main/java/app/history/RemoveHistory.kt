/*
 * Logs a deletion event, deletes the entry, then refetches history in viewModelScope so the list
 * reflects the removal.
 */
package app.history

import app.billing.AnalyticsEvent
import app.billing.ViewUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun HistoryViewModel.removeHistory(item: HistoryItem) {
    ViewUtils.logEvent(analytics, AnalyticsEvent.deletedHistory)
    historyInteractor.deleteHistory(item.history)
    viewModelScope.launch { fetchHistory() }
}
