// Stand-in for com.android.billingclient.api.PurchaseHistoryRecord (Google Play Billing Library 3.x, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** The newest purchase of one product, as the store's JSON describes it (productId, purchaseToken, purchaseTime). */
public class PurchaseHistoryRecord {
    /**
     * Unlike the library's PurchaseHistoryRecord, this stub offers no getOriginalJson,
     * getSignature or getPurchaseTime, though it keeps the JSON and the signature.
     */
    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public PurchaseHistoryRecord(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsedJson = new JSONObject(jsonPurchaseInfo);
    }

    @NonNull
    public String getSku() {
        return parsedJson.optString("productId");
    }

    @NonNull
    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    @NonNull
    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + originalJson;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PurchaseHistoryRecord && originalJson.equals(((PurchaseHistoryRecord) other).originalJson)
                && signature.equals(((PurchaseHistoryRecord) other).signature);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }
}
