/*
 * Restores purchases as a one-shot event: each emitted product list posts its size to events, and
 * any failure posts -1.
 */
package app.hats.billing

import app.ui.layout.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun BillingViewModel.restoreProducts() {
    billingService.getPurchasedProducts(true)
        .catch {
            events.value = ConsumableValue(-1)
        }
        .onEach {
            events.value = ConsumableValue(it.size)
        }
        .collect {
        }
}
