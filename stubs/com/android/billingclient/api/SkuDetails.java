// Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing Library 3.x, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** A product of the store, as the store's JSON describes it (productId, type, price, title, ...). */
public class SkuDetails {
    /**
     * Unlike the library's SkuDetails, this stub reads only productId and type from the JSON, with
     * no getPrice, getTitle, getDescription or getOriginalJson.
     */
    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.parsedJson = new JSONObject(jsonSkuDetails);
        if (parsedJson.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
        if (parsedJson.optString("type").isEmpty()) {
            throw new IllegalArgumentException("SkuType cannot be empty.");
        }
    }

    @NonNull
    public String getSku() {
        return parsedJson.optString("productId");
    }

    /** One of BillingClient.SkuType. */
    @NonNull
    public String getType() {
        return parsedJson.optString("type");
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkuDetails && originalJson.equals(((SkuDetails) other).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }
}
