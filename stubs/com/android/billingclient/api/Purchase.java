// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing Library 3.x, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, as the store's JSON describes it: productId, purchaseToken, purchaseTime,
 * purchaseState (0 purchased, 4 pending) and acknowledged.
 */
public class Purchase {
    /**
     * Unlike the library's Purchase, this stub offers no getOriginalJson, getSignature, getOrderId
     * or getPurchaseTime, though it keeps the JSON and the signature.
     */
    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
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

    /** One of Purchase.PurchaseState. */
    public int getPurchaseState() {
        switch (parsedJson.optInt("purchaseState", 1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return parsedJson.optBoolean("acknowledged", true);
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Purchase && originalJson.equals(((Purchase) other).originalJson)
                && signature.equals(((Purchase) other).signature);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    /** The states getPurchaseState() gives. */
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
