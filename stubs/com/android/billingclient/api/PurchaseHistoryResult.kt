// Stand-in for com.android.billingclient.api.PurchaseHistoryResult (Google Play Billing Library 3.x
// billing-ktx, not served by any registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api

/** What queryPurchaseHistory gives: the result and the records (null on failure). */
data class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)
