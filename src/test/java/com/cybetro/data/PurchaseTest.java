/*
 * Runs BillingServiceImpl, fetched from Koin as ProductSource, against answers scripted in
 * StubStore: unpaid, pending, unavailable and approved purchases. Each test launches to the main
 * menu, collects the buy flow with await, then checks StubStore's acknowledgement record, the
 * analytics events logged and the ids the service lists as bought.
 */
package com.cybetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.billing.BillingServiceImpl;
import app.billing.ProductSource;

import com.android.billingclient.api.StubStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.mockito.Mockito;

/** BillingServiceImpl buys a category and lists the bought ones. */
public class PurchaseTest extends DataTestBase {
    private List<String> eventNames() {
        return events().stream().map(e -> e.first).collect(Collectors.toList());
    }

    @Test
    public void buyingEndsWithoutPurchaseAndBoughtOnesAreListed() {
        launchToMainMenu();
        ProductSource billing = koin(ProductSource.class);
        assertTrue(billing instanceof BillingServiceImpl);
        // Launching logs events of its own; clearing the mock's recorded calls leaves exactly the
        // two events of the buy for the check below.
        Mockito.clearInvocations(firebaseAnalytics);

        assertEquals("the stand-in answers unpaid: the flow ends with nothing bought", Collections.emptyList(),
                await((s, c) -> FlowKt.toList(billing.buy("travel", activity()), new ArrayList<>(), c)));
        assertFalse(StubStore.isAcknowledgedForTest("travel"));
        assertEquals(Arrays.asList("pressOnPaidNotPurchasedCategory", "purchaseCategory"), eventNames());
        // Index 1 is purchaseCategory, the second event asserted just above.
        Bundle params = events().get(1).second;
        assertEquals("travel", params.getString("category"));
        assertEquals(Collections.emptyList(), await((s, c) -> FlowKt.first(billing.getPurchasedIds(true), c)));

        // Recorded straight into StubStore, with no buy flow, the purchase is still listed by the
        // next query, which logs restorePurchasesSuccess last.
        StubStore.recordPurchaseForTest("travel");
        assertEquals(Collections.singletonList("travel"), await((s, c) -> FlowKt.first(billing.getPurchasedIds(true), c)));
        assertEquals("restorePurchasesSuccess", eventNames().get(eventNames().size() - 1));
    }

    /** A payment still pending, or a device without billing, ends the buy flow too, with nothing bought. */
    @Test
    public void pendingOrUnavailableBuyingEndsWithNothingBought() {
        launchToMainMenu();
        ProductSource billing = koin(ProductSource.class);
        StubStore.payNextPurchaseLaterForTest();
        assertEquals(Collections.emptyList(), await((s, c) -> FlowKt.toList(billing.buy("travel", activity()), new ArrayList<>(), c)));

        // The second buy runs after billing is made unavailable and ends empty as well.
        StubStore.makeBillingUnavailableForTest();
        assertEquals(Collections.emptyList(), await((s, c) -> FlowKt.toList(billing.buy("travel", activity()), new ArrayList<>(), c)));
    }

    /** A purchase the user pays for is handed back, acknowledged, logged and listed. */
    @Test
    public void paidPurchaseIsAcknowledgedAndListed() {
        launchToMainMenu();
        ProductSource billing = koin(ProductSource.class);
        StubStore.approveNextPurchaseForTest();

        // first stops collecting at the first id emitted, here the bought category.
        assertEquals("travel", await((s, c) -> FlowKt.first(billing.buy("travel", activity()), c)));
        // Acknowledgement and the success event are checked only after idling the looper, giving
        // work posted after the id was emitted time to run.
        idle(500);
        assertTrue(StubStore.isAcknowledgedForTest("travel"));
        assertTrue(eventNames().contains("purchaseCategorySuccess"));
        assertEquals(Collections.singletonList("travel"), await((s, c) -> FlowKt.first(billing.getProducts(), c)));
    }
}
