package app.hats.categories

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import timber.log.Timber

suspend fun MatchSettingsViewModel.buyMatchSettings(activity: FragmentActivity, productId: String) {
    billingService.buy(productId, activity)
        .catch { Timber.d(it) }
        .collect {
            toggleCategory(productId, true)
        }
}
