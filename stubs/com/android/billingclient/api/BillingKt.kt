// Stand-in for the billing-ktx extensions of com.android.billingclient.api (Google Play Billing
// Library 3.x billing-ktx, not served by any registry): suspending forms of the asynchronous queries.
// See README "Stand-ins (stubs/)".
@file:JvmName("BillingKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the store answers querySkuDetailsAsync. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (continuation.isActive) {
                continuation.resume(SkuDetailsResult(billingResult, skuDetailsList))
            }
        }
    }

/** Suspends until the store answers queryPurchaseHistoryAsync. */
suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchaseHistoryAsync(skuType) { billingResult, purchaseHistoryRecordList ->
            if (continuation.isActive) {
                continuation.resume(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
            }
        }
    }
