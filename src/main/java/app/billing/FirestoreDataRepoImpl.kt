/*
 * Loads four Firestore collections (English and Russian categories, quotes and hats) in parallel
 * and signals through a flow once all four have arrived. For each collection, isFromCache picks
 * the server or the local cache from a timestamp in SharedPreferences and records that choice, so
 * markFetched refreshes the timestamp only after a server read. Quotes and hats are parsed here,
 * while the category results go to separate loaders that share the same counter, and whichever
 * completion brings it to 4 sends the signal. Any failed query cancels the flow. The getters
 * return the loaded lists and pick a language from the current settings.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.google.firebase.storage.FirebaseStorage
import com.cybetro.data.dto.HatDto
import com.cybetro.domain.entity.category.Category
import com.cybetro.domain.entity.quotes.Quote
import app.data.repo.GameDataRepository
import app.data.repo.SettingsRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class FirestoreDataRepoImpl(
    private val sharedPreferences: SharedPreferences,
    private val generalSettingsRepo: SettingsRepository,
    private val context: Context
) : GameDataRepository {

    private val storage: FirebaseStorage = FirebaseStorage.getInstance()

    /**
     * Read by getCategories according to the locale; like the other lateinit lists here, reading
     * it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var categoriesRu: List<Category>
    lateinit var categoriesEn: List<Category>
    private lateinit var hats: List<HatDto>
    private lateinit var quotes: List<Quote>

    /** The source each collection was last asked from, by isFromCache. */
    private val sources = mutableMapOf<String, Source>()

    /**
     * Depends on isFromCache having run for the same key first; when no source is recorded for the
     * key, the time is written.
     */
    private fun markFetched(key: String) {
        // A read from the cache keeps the time of the last server read, so the window runs out.
        if (sources[key] == Source.CACHE) return
        sharedPreferences.edit()
            .putLong(key, Date().time)
            .apply()
    }

    /**
     * Returns SERVER when the key has no stored time (-1) or when at least the given number of
     * whole days has passed, otherwise CACHE; toDays truncates, so with days = 10 a fetch 9.9 days
     * ago gives 9 and reads from the cache, while one 10.1 days ago gives 10 and goes to the
     * server.
     */
    private fun isFromCache(days: Int, key: String): Source {
        val timeOfLastFetch = sharedPreferences.getLong(key, -1)
        return when {
            timeOfLastFetch == -1L -> {
                Timber.d("get $key from server")
                Source.SERVER
            }
            else -> {
                val timeElapsed = Date().time - timeOfLastFetch
                when {
                    TimeUnit.MILLISECONDS.toDays(timeElapsed) >= days -> {
                        Timber.d("get $key from server")
                        Source.SERVER
                    }
                    else -> {
                        Timber.d("get $key from cache")
                        Source.CACHE
                    }
                }
            }
        }.also { sources[key] = it }
    }

    private fun addFailureCallback(
        task: Task<QuerySnapshot>,
        onFailure: () -> Unit
    ): Task<QuerySnapshot> {
        return task.addOnFailureListener {
            onFailure.invoke()
        }
    }

    private fun ProducerScope<Unit>.launchCountCheck(
        count: Int
    ) =
        launch {
            // Only the exact count 4, meaning the fourth of four collections, sends the signal;
            // the send runs in a new coroutine because the Task success listeners cannot suspend.
            if (count == 4) {
                Timber.d("success getting all data from firestore")
                send(Unit)
            }
        }

    override fun observeChanges(): Flow<Unit> = callbackFlow {
        Timber.d("init data")

        val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
        // Shared with the categories loaders (CategoriesEnLoader/CategoriesRuLoader), which count
        // through it; importedEntitiesCount reads and writes its count.
        val counter = InitDataEnScope.Counter()
        var importedEntitiesCount by counter
        // Called by the categories loaders once all four collections have loaded.
        val allLoaded: () -> Unit = { launch { send(Unit) } }

        // Any failed query cancels the whole producer and zeroes the shared count, so the flow
        // ends with a cancellation instead of a signal.
        val cancelConnection: () -> Unit = {
            cancel("firebase connection error")
            importedEntitiesCount = 0
        }

        val enCategoriesCollection = firestore.collection("categories_en")
        // All four queries start here at once without waiting for each other; the order in which
        // they finish does not matter, because each one only bumps the shared count.
        addFailureCallback(enCategoriesCollection.get(isFromCache(10, "categories_en")), cancelConnection)
            .addOnSuccessListener { result ->
                launch {
                    (CategoriesEnLoader(InitDataEnScope(this@FirestoreDataRepoImpl, context, storage, allLoaded, counter), result, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }

        val ruCategoriesCollection = firestore.collection("categories_ru")
        addFailureCallback(ruCategoriesCollection.get(isFromCache(10, "categories_ru")), cancelConnection)
            .addOnSuccessListener { result ->
                launch {
                    (CategoriesRuLoader(InitDataRuScope(this@FirestoreDataRepoImpl, context, storage, allLoaded, counter), result, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }

        val quotesCollection = firestore.collection("quotes")
        addFailureCallback(quotesCollection.get(isFromCache(30, "quotes")), cancelConnection)
            .addOnSuccessListener { result ->
                quotes = result.map { document -> document.toObject(Quote::class.java) }
                // Runs only after every document has been parsed, so a query whose documents fail
                // toObject keeps the old timestamp.
                markFetched("quotes")
                importedEntitiesCount++
                launchCountCheck(importedEntitiesCount)
            }

        val hatCollection = firestore.collection("hats")
        addFailureCallback(hatCollection.get(isFromCache(30, "hats")), cancelConnection)
            .addOnSuccessListener { result ->
                hats = result.map { document -> document.toObject(HatDto::class.java) }
                markFetched("hats")
                importedEntitiesCount++
                launchCountCheck(importedEntitiesCount)
            }

        // Keeps the producer open after the signal, until the collector stops or cancelConnection
        // cancels it.
        awaitClose()
    }

    override fun getCategories(): List<Category> = when (generalSettingsRepo.getSettings().locale) {
        "ru" -> categoriesRu
        else -> categoriesEn
    }

    override fun getHats(): List<HatDto> = hats

    /**
     * Builds a fresh list on each call, taking each quote's ru or en text by the current locale;
     * any locale other than ru falls back to English.
     */
    override fun getWords(): List<String> = quotes.map { quote ->
        when (generalSettingsRepo.getSettings().locale) {
            "ru" -> quote.ru
            else -> quote.en
        }
    }

    companion object {
        /** For the categories loaders: the private markFetched. */
        @JvmStatic
        fun markFetched(repository: FirestoreDataRepoImpl, key: String) = repository.markFetched(key)

        /**
         * For the categories loaders: like the flow's own count check, runs [allLoaded] only when the
         * count equals exactly 4.
         */
        @JvmStatic
        fun launchCountCheck(repository: FirestoreDataRepoImpl, allLoaded: () -> Unit, count: Int) {
            if (count == 4) {
                Timber.d("success getting all data from firestore")
                allLoaded()
            }
        }
    }

}
