// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing Library 3.x, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** Told, on the main thread, how each purchase flow ended. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
