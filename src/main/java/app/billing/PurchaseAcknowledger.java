package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAcknowledger implements e.c.a.a.b {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final PurchaseAcknowledger instance = new PurchaseAcknowledger();

    @Override
    public final void a(e.c.a.a.i billingResult) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        // Only billingResult.a equal to 0 takes the "acknowledge ok" branch. Every other value,
        // negatives included, takes the other branch.
        if (billingResult.a == 0) {
            p.a.a.d.a("acknowledge ok", new Object[0]);
        } else {
            p.a.a.d.a("acknowledge not ok", new Object[0]);
        }
    }
}
