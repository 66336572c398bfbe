package app.hats.categories

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import timber.log.Timber

suspend fun CategoriesViewModel.buyCategory(activity: FragmentActivity, productId: String) {
    billingService.buy(productId, activity)
        .catch { Timber.e(it) }
        .collect {
            // Runs once per emitted purchase; errors are only logged and toggle nothing.
            toggleCategory(productId, true)
        }
}
