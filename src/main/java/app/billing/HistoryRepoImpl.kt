/*
 * Stores History records through HistoryDao as Gson JSON strings: saving and deleting turn a
 * History into JSON, and reading turns each stored string back into a History.
 */
package app.billing

import com.google.gson.Gson
import app.history.db.HistoryDao
import com.cybetro.data.dto.HistoryDbDto
import com.cybetro.domain.entity.History
import app.data.repo.HistoryRepository

class HistoryRepoImpl(
    private val dao: HistoryDao,
    private val gson: Gson
) : HistoryRepository {

    override suspend fun getHistoryCount(): Int {
        return dao.countHistory()
    }

    override suspend fun saveHistory(history: History) {
        val historyJson = gson.toJson(history)
        dao.insertHistory(HistoryDbDto(historyData = historyJson))
    }
    override suspend fun getAllHistory(): List<History> {
        return dao.getAllHistory().map { gson.fromJson(it.historyData, History::class.java) }
    }
    override suspend fun deleteHistory(history: History) {
        val historyJson = gson.toJson(history)
        // The DAO receives only the JSON string, so the record to delete is identified by its
        // serialized form.
        dao.deleteHistory(HistoryDbDto(historyData = historyJson).historyData)
    }
}
