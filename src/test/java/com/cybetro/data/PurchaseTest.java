package com.cybetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.billing.BillingServiceImpl;
import app.billing.ProductSource;

import com.android.billingclient.api.StubStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.mockito.Mockito;

/** Issue 5, job 6: BillingServiceImpl buys a category and lists the bought ones. */
public class PurchaseTest extends DataTestBase {
    private List<String> eventNames() {
        return events().stream().map(e -> e.first).collect(Collectors.toList());
    }

    @Test
    public void buyingEndsWithoutPurchaseAndBoughtOnesAreListed() {
        launchToMainMenu();
        ProductSource billing = koin(ProductSource.class);
        assertTrue(billing instanceof BillingServiceImpl);
        Mockito.clearInvocations(firebaseAnalytics);

        Deferred<String> bought = start((s, c) -> FlowKt.first(billing.buy("travel", activity()), c));
        idle(2000);
        assertFalse("the stand-in answers unpaid, so nothing is bought", bought.isCompleted());
        bought.cancel(null);
        assertFalse(StubStore.isAcknowledgedForTest("travel"));
        assertEquals(Arrays.asList("pressOnPaidNotPurchasedCategory", "purchaseCategory"), eventNames());
        Bundle params = events().get(1).second;
        assertEquals("travel", params.getString("category"));
        assertEquals(Collections.emptyList(), await((s, c) -> FlowKt.first(billing.getPurchasedIds(true), c)));

        StubStore.recordPurchaseForTest("travel");
        assertEquals(Collections.singletonList("travel"), await((s, c) -> FlowKt.first(billing.getPurchasedIds(true), c)));
        assertEquals("restorePurchasesSuccess", eventNames().get(eventNames().size() - 1));
    }

    /** A purchase the user pays for is handed back, acknowledged, logged and listed. */
    @Test
    public void paidPurchaseIsAcknowledgedAndListed() {
        launchToMainMenu();
        ProductSource billing = koin(ProductSource.class);
        StubStore.approveNextPurchaseForTest();

        assertEquals("travel", await((s, c) -> FlowKt.first(billing.buy("travel", activity()), c)));
        idle(500);
        assertTrue(StubStore.isAcknowledgedForTest("travel"));
        assertTrue(eventNames().contains("purchaseCategorySuccess"));
        assertEquals(Collections.singletonList("travel"), await((s, c) -> FlowKt.first(billing.getProducts(), c)));
    }
}
