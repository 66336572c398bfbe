/*
 * Buys single in-app products and restores the ids of owned ones through Google Play Billing,
 * exposing each as a cold flow. Each call builds its own BillingClient, starts a connection and
 * does its work inside the setup callback. Results go out through a channelFlow that ends the
 * connection when it closes. Both paths share a cached id list and a loaded flag. A buy clears the
 * flag and appends to the list, while a history query replaces the list and sets the flag, so
 * getPurchasedIds asks Play Billing again only when the flag is clear or a refresh is forced.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class BillingServiceImpl(private val context: Context,
                         private val analytics: Analytics
) : ProductSource {
    /**
     * Cache of owned product ids, served as is by getPurchasedIds while purchasesLoaded is true.
     */
    private var purchasedIds: List<String> = emptyList()
    /**
     * Read when getPurchasedIds is called, not when its flow is collected, to choose between
     * querying history and replaying the cache.
     */
    @Volatile
    private var purchasesLoaded = false

    @ExperimentalCoroutinesApi
    override fun buy(productId: String, activity: Activity): Flow<String> = channelFlow {
        // Runs on every collection, before the purchase is known to succeed, so any buy attempt
        // forces the next getPurchasedIds to query history.
        purchasesLoaded = false
        analytics.logEvent(Analytics.AnalyticsEvent.pressOnPaidNotPurchasedCategory, bundleOf("category" to productId))
        analytics.logEvent(Analytics.AnalyticsEvent.purchaseCategory, bundleOf("category" to productId))
        var billingClient: BillingClient? = null
        // Captures billingClient by reference, so a call made before the client is assigned only
        // closes the flow.
        fun endConnection() {
            billingClient?.endConnection()
            // Ends the flow too: a cancelled, failed or finished purchase leaves no collector waiting.
            close()
        }

        // Receives the outcome of launchBillingFlow and launches into the flow's scope so that
        // send can suspend.
        val purchaseListener = PurchasesUpdatedListener { billingResult, purchases ->
            launch {
                // Pending purchases are dropped here, so a result holding only pending ones logs
                // the error event and ends the flow without emitting.
                val completedPurchases = purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                // Emits the id of the first completed purchase and then ends, or just ends when
                // there is none.
                suspend fun sendAndEnd() {
                    val sku = completedPurchases?.firstOrNull()?.sku
                            ?: return endConnection()
                    send(sku)
                    endConnection()
                }
                // Non-OK codes, for example a user cancel, end the flow with no value and no
                // analytics event.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    endConnection()
                    return@launch
                }
                // Acknowledgement is started for every completed purchase, not only the first, and
                // this code does not wait for its result.
                completedPurchases?.forEach { purchase ->
                    billingClient?.let { client ->
                        if (!purchase.isAcknowledged) {
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            client.acknowledgePurchase(acknowledgePurchaseParams, PurchaseAcknowledger.instance)
                        }
                    }
                }
                // Only the first completed id is recorded, and only if it is absent, so buying the
                // same id twice keeps one entry.
                completedPurchases?.firstOrNull()?.sku?.let { purchaseId ->
                    if (purchaseId !in purchasedIds) {
                        purchasedIds += purchaseId
                    }
                    analytics.logEvent(Analytics.AnalyticsEvent.purchaseCategorySuccess, bundleOf("category" to productId))
                } ?: analytics.logEvent(Analytics.AnalyticsEvent.purchaseCategoryError, bundleOf("category" to productId, "error" to billingResult.debugMessage))
                sendAndEnd()
            }
        }
        // The listener must be set before startConnection, because purchase results are delivered
        // only through it.
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseListener).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    launch {

                        suspend fun doFlow() {
                            // The id is lowercased with the default locale before the query, while
                            // the analytics events log productId unchanged.
                            val skuList = ArrayList(listOf(productId.toLowerCase(Locale.getDefault())))
                            val params = SkuDetailsParams.newBuilder()
                            params.setSkusList(skuList)
                                    .setType(BillingClient.SkuType.INAPP)
                            // If no details come back, the throw below fails the launched
                            // coroutine and with it the whole flow.
                            val details = billingClient!!.querySkuDetails(params.build())
                            val skuDetail = details.skuDetailsList?.firstOrNull()
                            Timber.d(skuDetail.toString())
                            val purchaseParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetail ?: throw IllegalStateException())
                                    .build()
                            // The purchase outcome arrives later in purchaseListener, not through
                            // this result.
                            val result = billingClient!!.launchBillingFlow(activity, purchaseParams)
                        }
                        doFlow()
                    }
                } else {
                    // A failed setup ends the flow with no value.
                    endConnection()

                }
            }

            // Nothing happens on disconnect: the flow waits until the listener closes it or the
            // collector cancels.
            override fun onBillingServiceDisconnected() {
            }
        })

        // Keeps the producer alive until close() or cancellation, and also ends the connection
        // when the collector cancels first.
        awaitClose { endConnection() }
    }

    @ExperimentalCoroutinesApi
    override fun getPurchasedIds(forceRefresh: Boolean): Flow<List<String>> {
        // The restore event is logged here at call time and only on the query path.
        return if (!purchasesLoaded || forceRefresh) {
            analytics.logEvent(Analytics.AnalyticsEvent.pressRestorePurchases)
            channelFlow {
                // This client never launches a purchase, so its listener does nothing, but the
                // builder still needs one.
                val billingClient = BillingClient.newBuilder(context).setListener(EmptyPurchaseListener).enablePendingPurchases().build()
                // Ends only the client connection, not the channel, so the flow stays open after
                // emitting until the collector cancels.
                suspend fun endConnection() {
                    billingClient.endConnection()
                }
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            launch {
                                // Each history record contributes one sku, and the mapped list
                                // replaces the cache wholesale.
                                val result = billingClient.queryPurchaseHistory(BillingClient.SkuType.INAPP)
                                val purchases = result.purchaseHistoryRecordList?.map { it.sku } ?: emptyList()

                                if (purchases.isEmpty()) {
                                    analytics.logEvent(Analytics.AnalyticsEvent.restorePurchasesEmpty)
                                } else {
                                    analytics.logEvent(Analytics.AnalyticsEvent.restorePurchasesSuccess, bundleOf("categoriesIds" to purchases.toTypedArray()))
                                }

                                purchasedIds = purchases
                                // Set after the cache is written, so a later call that sees the
                                // flag reads the new list.
                                purchasesLoaded = true
                                send(purchases)
                                endConnection()
                            }
                        } else {
                            // A failed setup emits an empty list but leaves the cache and the flag
                            // unchanged.
                            analytics.logEvent(Analytics.AnalyticsEvent.restorePurchasesError, bundleOf("error" to billingResult.debugMessage))
                            launch {
                                send(emptyList())
                                endConnection()
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
                awaitClose { billingClient.endConnection() }
            }
        } else flow { emit(purchasedIds) }
    }

    private object EmptyPurchaseListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}
    }
}
