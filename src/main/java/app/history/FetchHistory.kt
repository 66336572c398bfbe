/*
 * Turns stored history into list items grouped by calendar day in the default locale and publishes
 * them once as a consumable value.
 */
package app.history

import app.ui.layout.ConsumableValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun HistoryViewModel.fetchHistory() {
    val history = historyInteractor.getHistory()
    val historyItems = arrayListOf<HistoryItem>()
    var temp: String? = null

    // Only the first entry of each day carries the date header
    history.forEach {
        var item: HistoryItem
        val date = Date(it.date)
        val dateString = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
        // temp holds the last header written, so interleaved days such as A, B, A give three
        // headers instead of two.
        if (dateString == temp) {
            item = HistoryItem("", it)
        } else {
            temp = dateString
            item = HistoryItem(dateString, it)
        }
        historyItems.add(item)
    }
    historyLiveData.value = ConsumableValue(historyItems)
}
