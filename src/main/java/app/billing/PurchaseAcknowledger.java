/*
 * Logs at debug level whether Play Billing accepted a purchase acknowledgement; nothing else is
 * done with the result.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PurchaseAcknowledger implements AcknowledgePurchaseResponseListener {
    /**
     * The listener keeps no state, so one shared instance serves every acknowledgement.
     */
    public static final PurchaseAcknowledger instance = new PurchaseAcknowledger();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        // Code 0 is the Billing library's OK response; every other code takes the not-ok branch.
        if (billingResult.getResponseCode() == 0) {
            Timber.d("acknowledge ok", new Object[0]);
        } else {
            Timber.d("acknowledge not ok", new Object[0]);
        }
    }
}
