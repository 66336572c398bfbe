// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Google Play Billing Library 3.x, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** Told, on the main thread, the answer of querySkuDetailsAsync. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList);
}
