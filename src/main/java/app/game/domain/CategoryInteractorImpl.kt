/*
 * Serves game categories and their words from GameDataSource. Free categories are returned as they
 * are. Paid ones are marked purchased by matching their lowercased ids against product ids from
 * ProductSource, and the last fetched set of ids is kept in SharedPreferences as a fallback. Word
 * picking gathers the chosen categories' words for one difficulty, then trims the list or tops it
 * up from the "general" category.
 */
package app.game.domain

import android.content.SharedPreferences
import app.billing.ProductSource
import com.cybetro.domain.entity.GameDifficulty
import com.cybetro.domain.entity.category.Category
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import timber.log.Timber
import java.util.Locale

class CategoryInteractorImpl(
    private val firestoreInteractor: GameDataSource,
    private val billingService: ProductSource,
    private val sharedPreferences: SharedPreferences
) : CategoryRepository {
    override fun getCategories(): List<Category> {
        return firestoreInteractor.getCategories().filter { !it.isPaid }
    }

    override fun filterCategories(ids: List<String>): List<Category> {
        return firestoreInteractor.getCategories().filter { it.categoryId in ids }
    }

    override suspend fun fetchCategories(): List<Category> {
        val payedCategories = firestoreInteractor.getCategories().filter { it.isPaid }
        // The product flow is queried again for every paid category. The empty catch swallows flow
        // errors and leaves the flow empty, so first() then throws and control falls to the saved
        // ids.
        return payedCategories.map { category ->
            val payedIds = try {
                billingService.getProducts()
                    .catch { }
                    .first()
                    .also {
                        sharedPreferences.edit().putStringSet("purchasedIdsKey", it.toSet()).apply()
                    }
            } catch (e: Throwable) {
                // Fall back to the last saved purchase ids
                val savedIds = sharedPreferences.getStringSet("purchasedIdsKey", null)?.toList().orEmpty()
                savedIds
            }.also { Timber.d(it.toString()) }
            // Ids are lowercased before matching, so "Animals" matches "animals" in the set. The
            // category object itself is mutated and then returned.
            category.payed = category.categoryId.toLowerCase(Locale.getDefault()) in payedIds
            category
        }
    }

    override fun pickWords(
        categoriesIds: List<String>,
        difficulty: GameDifficulty,
        wordsCount: Int
    ): List<String> {
        val words = mutableListOf<String>()
        filterCategories(categoriesIds).forEach {
            when (difficulty) {
                GameDifficulty.EASY -> words.addAll(it.words.easy)
                GameDifficulty.NORMAL -> words.addAll(it.words.medium)
                GameDifficulty.HARD -> words.addAll(it.words.hard)
            }
        }
        return padWords(words, wordsCount, difficulty)
    }

    fun padWords(
        picked: List<String>,
        wordsCount: Int,
        difficulty: GameDifficulty
    ): List<String> {
        // For example, 30 picked words with wordsCount 20 gives 20 of them in random order.
        if (picked.size >= wordsCount) return picked.shuffled().take(wordsCount)
        // Not enough words: top up from the "general" category
        val needed = wordsCount - picked.size
        // first() throws NoSuchElementException when no "general" category exists.
        val fallback = firestoreInteractor.getCategories().first { it.categoryId == "general" }
        //todo filter in db
        val fallbackPool = when (difficulty) {
            GameDifficulty.EASY -> fallback.words.easy
            GameDifficulty.NORMAL -> fallback.words.medium
            GameDifficulty.HARD -> fallback.words.hard
        }
        // Fallback words already picked are removed before taking. For example, 5 picked with
        // wordsCount 8 needs 3 more; the result is shorter if the pool has fewer left.
        return (picked + (fallbackPool - picked).shuffled().take(needed)).shuffled()
    }
}
