// Stand-in for com.android.billingclient.api.SkuDetailsResult (Google Play Billing Library 3.x
// billing-ktx, not served by any registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api

/** What querySkuDetails gives: the result and the found products (null on failure). */
data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)
