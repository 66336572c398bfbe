/*
 * Runs one content load for the welcome screen and reports its outcome through two LiveData values
 * that the screen observes. initData waits for the first signal of observeState, posts
 * loadingFinished on success or errorEvent on failure, and only after success starts a background
 * fetch of purchased ids whose failure is logged and otherwise ignored.
 */
package com.cybetro.presentation.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProductSource
import app.game.domain.GameDataSource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads the game's content for the welcome screen: categories, hats and quotes come through
 * [GameDataSource.observeState], whose first signal means all of it has loaded.
 */
class WelcomeViewModel(
    private val firestoreInteractor: GameDataSource,
    private val billingService: ProductSource
) : ViewModel() {

    private val _loadingFinished = MutableLiveData<Unit>()
    /** Set once the content has loaded. */
    val loadingFinished: LiveData<Unit> = _loadingFinished

    private val _errorEvent = MutableLiveData<Throwable>()
    /** Set when a load failed; the screen then loads again. */
    val errorEvent: LiveData<Throwable> = _errorEvent

    /**
     * Waits for the content, then reports it loaded and fetches the bought categories in the
     * background, so the category lists know them. A failure is reported through [errorEvent].
     */
    suspend fun initData() {
        try {
            // The emitted value is ignored; first() only waits for it and then stops collecting.
            firestoreInteractor.observeState().first()
        } catch (error: Throwable) {
            // The view model going away is no load error.
            if (!currentCoroutineContext().isActive) throw error
            // postValue lets the result be set from any thread.
            _errorEvent.postValue(error)
            return
        }
        _loadingFinished.postValue(Unit)
        // Not awaited: initData returns at once, and viewModelScope cancels the fetch when the
        // view model is cleared.
        viewModelScope.launch {
            try {
                billingService.getPurchasedIds(false).first()
            } catch (error: Exception) {
                // Only logged, because loading has already been reported as finished.
                Timber.w(error, "purchases not loaded")
            }
        }
    }
}
