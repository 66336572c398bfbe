// Stand-in for com.android.billingclient.api.BillingFlowParams (Google Play Billing Library 3.x, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** What launchBillingFlow sells: the SkuDetails of one product. */
public class BillingFlowParams {
    private SkuDetails skuDetails;

    private BillingFlowParams() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    SkuDetails getSkuDetails() {
        return skuDetails;
    }

    /** Builds BillingFlowParams; the SkuDetails are required. */
    public static class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        @NonNull
        public Builder setSkuDetails(@NonNull SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        @NonNull
        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetails = skuDetails;
            return params;
        }
    }
}
