// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 3.x, not served
// by any registry). It talks to the in-process store of StubStore instead of Google Play: the store
// sells the products of stubs/data/billing.json, the user owns nothing, and every purchase flow ends
// with the user closing it (USER_CANCELED) unless a test arranged otherwise through StubStore.
// Listeners are called on the main thread, as the real ones are. See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/** A connection to the store. */
public class BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int state = DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    /** Connects to the store; the listener hears the result on the main thread. */
    public void startConnection(@NonNull final BillingClientStateListener listener) {
        if (state == CONNECTED) {
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
            return;
        }
        if (state == CONNECTING) {
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already in the process of connecting to billing service."));
            return;
        }
        if (state == CLOSED) {
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused. Please create another instance."));
            return;
        }
        state = CONNECTING;
        // The answer comes on a later turn of the main looper and is decided only by
        // StubStore.billingAvailable(), whereas the library answers once binding to the Play
        // billing service succeeds or fails.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // endConnection() before the service answered: nothing more is reported.
                if (state != CONNECTING) {
                    return;
                }
                if (!StubStore.billingAvailable()) {
                    state = DISCONNECTED;
                    listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                state = CONNECTED;
                listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
            }
        });
    }

    /** Closes the connection; this client cannot be connected again. */
    public void endConnection() {
        state = CLOSED;
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    /** Asks the store for the details of the products in params; unknown products are left out. */
    public void querySkuDetailsAsync(@NonNull final SkuDetailsParams params, @NonNull final SkuDetailsResponseListener listener) {
        final BillingResult result;
        final List<SkuDetails> details;
        if (!isReady()) {
            result = disconnected();
            details = null;
        } else if (params.getSkuType() == null || params.getSkuType().isEmpty()) {
            result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
            details = null;
        } else if (params.getSkusList() == null || params.getSkusList().isEmpty()) {
            result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "SKU list can't be empty.");
            details = null;
        } else {
            List<SkuDetails> found;
            BillingResult answer;
            try {
                found = StubStore.skuDetails(params.getSkuType(), params.getSkusList());
                answer = BillingResult.of(BillingResponseCode.OK, "");
            } catch (Exception e) {
                found = null;
                answer = BillingResult.of(BillingResponseCode.ERROR, "Store catalogue unreadable: " + e);
            }
            result = answer;
            details = found;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(result, details);
            }
        });
    }

    /** Asks the store for the newest purchase of each product of the type the user bought. */
    public void queryPurchaseHistoryAsync(@NonNull final String skuType, @NonNull final PurchaseHistoryResponseListener listener) {
        final BillingResult result;
        final List<PurchaseHistoryRecord> records;
        if (!isReady()) {
            result = disconnected();
            records = null;
        } else {
            result = BillingResult.of(BillingResponseCode.OK, "");
            records = StubStore.history(skuType);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseHistoryResponse(result, records);
            }
        });
    }

    /**
     * Starts buying the product of params. The returned result says whether the flow started; how
     * it ended goes to the PurchasesUpdatedListener on the main thread: USER_CANCELED with no
     * purchase, unless a test called StubStore.approveNextPurchaseForTest().
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!isReady()) {
            return disconnected();
        }
        // The activity argument is never used, and no purchase screen opens: the library shows
        // Google Play's purchase flow over that activity, while here StubStore decides the outcome
        // at once.
        final String sku = params.getSkuDetails().getSku();
        final String type = params.getSkuDetails().getType();
        if (!StubStore.sells(type, sku)) {
            final BillingResult unavailable = BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE,
                    "The item you requested is not available for purchase.");
            notifyPurchases(unavailable, null);
            return unavailable;
        }
        if (StubStore.owns(sku)) {
            final BillingResult owned = BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            notifyPurchases(owned, null);
            return owned;
        }
        Purchase purchase = StubStore.finishPurchaseFlow(type, sku);
        if (purchase == null) {
            notifyPurchases(BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null);
        } else {
            notifyPurchases(BillingResult.of(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        }
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /** Acknowledges the purchase with the token of params. */
    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params, @NonNull final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result;
        if (!isReady()) {
            result = disconnected();
        } else if (StubStore.acknowledge(params.getPurchaseToken())) {
            result = BillingResult.of(BillingResponseCode.OK, "");
        } else {
            result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this purchase token.");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    private void notifyPurchases(final BillingResult result, final List<Purchase> purchases) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result, purchases);
            }
        });
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    /** Builds a BillingClient; a listener and enablePendingPurchases() are required, as in the real one. */
    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            // The context is checked but never passed to the client, whereas the library binds to
            // the Play billing service through it.
            return new BillingClient(listener);
        }
    }

    /** The response codes of BillingResult. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** The product types. */
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
