package app.hats.categories

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import kotlin.coroutines.Continuation

suspend fun MatchSettingsViewModel.buyMatchSettings(activity: FragmentActivity, productId: String) {
    billingService.buy(productId, activity)
        .catch { Timber.d(it) }
        .collect {
            toggleCategory(productId, true)
        }
}

/**
 * The coroutine block Java code launches (`new BuyMatchSettings(activity, null, viewModel, id)`):
 * it runs buyMatchSettings(). The continuation argument is unused.
 */
class BuyMatchSettings(
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: MatchSettingsViewModel,
    private val productId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.buyMatchSettings(activity, productId)
}
