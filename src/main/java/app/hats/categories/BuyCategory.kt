package app.hats.categories

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import kotlin.coroutines.Continuation

suspend fun CategoriesViewModel.buyCategory(activity: FragmentActivity, productId: String) {
    billingService.buy(productId, activity)
        .catch { Timber.e(it) }
        .collect {
            // Runs once per emitted purchase; errors are only logged and toggle nothing.
            toggleCategory(productId, true)
        }
}

/**
 * The coroutine block Java code launches (`new BuyCategory(activity, null, viewModel, id)`): it
 * runs buyCategory(). The continuation argument is unused.
 */
class BuyCategory(
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: CategoriesViewModel,
    private val productId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.buyCategory(activity, productId)
}
