/*
 * Declares the suspend contracts for fetching categories, for history at three layers (the domain
 * repository, the data store and the DAO that works with database DTOs), and for the settings
 * switches. Every member suspends, and nothing here holds state or needs calls in any set order.
 */
package app.game.domain

import com.cybetro.data.dto.HistoryDbDto
import com.cybetro.domain.entity.History
import com.cybetro.domain.entity.category.Category

/*
 * Kotlin views of Java interfaces written in continuation style. Kotlin cannot call or override a
 * Java method `Object f(..., Continuation)` as `suspend fun f(...)`, but it can when that method
 * overrides a Kotlin suspend function: each Java interface below extends its view, so Kotlin
 * callers and implementations see suspend functions, and Java keeps the same JVM signatures.
 */

/** Suspend view of [CategoryRepository]. */
interface SuspendCategoryRepository {
    /** The paid categories, each marked bought or not. */
    suspend fun fetchCategories(): List<Category>
}

/** Suspend view of [HistoryRepository] (the domain one). */
interface SuspendHistoryRepository {
    /**
     * The number of stored games, returned as an Int.
     */
    suspend fun countHistory(): Int

    suspend fun deleteHistory(history: History)

    /** Played games, newest first. */
    suspend fun getHistory(): List<History>

    suspend fun saveHistory(history: History)
}

/** Suspend view of app.data.repo.HistoryRepository. */
interface SuspendHistoryStore {
    suspend fun getHistoryCount(): Int

    suspend fun saveHistory(history: History)

    suspend fun getAllHistory(): List<History>

    suspend fun deleteHistory(history: History)
}

/** Suspend view of app.history.db.HistoryDao. */
interface SuspendHistoryDao {
    suspend fun insertHistory(history: HistoryDbDto)

    /**
     * Unlike insertHistory, the row to delete is named by a String and not by a HistoryDbDto.
     */
    suspend fun deleteHistory(historyData: String)

    /**
     * Returns the database form, HistoryDbDto, and not the domain History that the other contracts
     * use.
     */
    suspend fun getAllHistory(): List<HistoryDbDto>

    suspend fun countHistory(): Int
}

/**
 * Suspend view of app.settings.control.SettingsController, under the names the settings screen
 * calls; the Java interface maps each one onto its own method.
 */
interface SuspendSettingsController {
    /**
     * Each locale setter takes no argument, so the language is fixed by which one is called.
     */
    suspend fun setRussianLocale()

    suspend fun setEnglishLocale()

    suspend fun enableAnalytics()

    suspend fun disableAnalytics()

    suspend fun enableSound()

    suspend fun disableSound()
}
