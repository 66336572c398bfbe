// Part of the stand-in for the Google Play Billing Library 3.x (not served by any registry): the
// in-process store that BillingClient talks to instead of Google Play. Not a class of the real
// library. Its product catalogue is the data file stubs/data/billing.json (class path
// /stubdata/billing.json). The user owns nothing until a TEST records a purchase through the
// ...ForTest methods below; nothing in the app calls them. See README "Stand-ins (stubs/)".
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The stand-in store: its catalogue, the user's purchases, and the controls tests use. */
public final class StubStore {
    private static final String CATALOGUE_RESOURCE = "/stubdata/billing.json";

    /** type -> (productId -> product JSON), read on first use. */
    private static Map<String, Map<String, JSONObject>> catalogue;
    /** productId -> purchase JSON of what the user owns. */
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private static boolean approveNextPurchase;
    private static boolean payNextPurchaseLater;
    private static boolean billingUnavailable;

    private StubStore() {
    }

    // ---- For tests only. The app never calls these. ----

    /** For tests only: the user has bought (and the app acknowledged) the product sku before. */
    public static synchronized void recordPurchaseForTest(@NonNull String sku) {
        String type = typeOf(sku);
        if (type == null) {
            throw new IllegalArgumentException("The store does not sell " + sku);
        }
        owned.put(sku, purchaseJson(sku, true));
    }

    /** For tests only: the next purchase flow ends with the user paying, not with USER_CANCELED. */
    public static synchronized void approveNextPurchaseForTest() {
        approveNextPurchase = true;
    }

    /** For tests only: the next purchase flow ends with a pending purchase (a delayed payment method). */
    public static synchronized void payNextPurchaseLaterForTest() {
        payNextPurchaseLater = true;
    }

    /** For tests only: connecting answers BILLING_UNAVAILABLE, as on a device without the store. */
    public static synchronized void makeBillingUnavailableForTest() {
        billingUnavailable = true;
    }

    /** For tests only: whether the user owns sku and the purchase was acknowledged. */
    public static synchronized boolean isAcknowledgedForTest(@NonNull String sku) {
        JSONObject purchase = owned.get(sku);
        return purchase != null && purchase.optBoolean("acknowledged");
    }

    /** For tests only: the user owns nothing again, purchase flows are cancelled again and billing is available. */
    public static synchronized void resetForTest() {
        owned.clear();
        approveNextPurchase = false;
        payNextPurchaseLater = false;
        billingUnavailable = false;
    }

    // ---- The store, as BillingClient uses it. ----

    static synchronized List<SkuDetails> skuDetails(String type, List<String> skus) throws IOException, JSONException {
        List<SkuDetails> result = new ArrayList<>();
        Map<String, JSONObject> products = catalogue().get(type);
        if (products == null) {
            return result;
        }
        for (String sku : skus) {
            JSONObject product = products.get(sku);
            if (product != null) {
                result.add(new SkuDetails(product.toString()));
            }
        }
        return result;
    }

    static synchronized boolean billingAvailable() {
        return !billingUnavailable;
    }

    static synchronized boolean sells(String type, String sku) {
        try {
            Map<String, JSONObject> products = catalogue().get(type);
            return products != null && products.containsKey(sku);
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    static synchronized boolean owns(String sku) {
        return owned.containsKey(sku);
    }

    static synchronized List<PurchaseHistoryRecord> history(String type) {
        List<PurchaseHistoryRecord> result = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : owned.entrySet()) {
            if (!type.equals(typeOf(entry.getKey()))) {
                continue;
            }
            JSONObject purchase = entry.getValue();
            try {
                JSONObject record = new JSONObject();
                record.put("productId", purchase.getString("productId"));
                record.put("purchaseToken", purchase.getString("purchaseToken"));
                record.put("purchaseTime", purchase.getLong("purchaseTime"));
                result.add(new PurchaseHistoryRecord(record.toString(), ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /** How the purchase flow for sku ends: null when the user closes it, else the new purchase. */
    static synchronized Purchase finishPurchaseFlow(String type, String sku) {
        if (payNextPurchaseLater) {
            // Pending: nothing is owned until the payment clears.
            payNextPurchaseLater = false;
            try {
                return new Purchase(purchaseJson(sku, false).put("purchaseState", 4).toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        // Unlike Google Play, where the user decides in the purchase dialog, a flow here ends as
        // closed (null) unless a test called approveNextPurchaseForTest or
        // payNextPurchaseLaterForTest first; each call covers one flow only.
        if (!approveNextPurchase) {
            return null;
        }
        approveNextPurchase = false;
        JSONObject purchase = purchaseJson(sku, false);
        owned.put(sku, purchase);
        try {
            return new Purchase(purchase.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (JSONObject purchase : owned.values()) {
            if (purchaseToken.equals(purchase.optString("purchaseToken"))) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    private static JSONObject purchaseJson(String sku, boolean acknowledged) {
        try {
            JSONObject purchase = new JSONObject();
            purchase.put("orderId", "GPA.STANDIN-" + UUID.randomUUID());
            purchase.put("productId", sku);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", UUID.randomUUID().toString());
            purchase.put("acknowledged", acknowledged);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String typeOf(String sku) {
        try {
            for (Map.Entry<String, Map<String, JSONObject>> type : catalogue().entrySet()) {
                if (type.getValue().containsKey(sku)) {
                    return type.getKey();
                }
            }
            return null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The catalogue file: {"inapp": [{"productId": ..., "title": ..., "price": ...}, ...], "subs": [...]}. */
    private static Map<String, Map<String, JSONObject>> catalogue() throws IOException, JSONException {
        if (catalogue == null) {
            InputStream in = StubStore.class.getResourceAsStream(CATALOGUE_RESOURCE);
            if (in == null) {
                throw new FileNotFoundException("Billing stand-in catalogue not found on the class path: " + CATALOGUE_RESOURCE);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            JSONObject file = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            Map<String, Map<String, JSONObject>> byType = new LinkedHashMap<>();
            for (java.util.Iterator<String> types = file.keys(); types.hasNext(); ) {
                String type = types.next();
                JSONArray products = file.getJSONArray(type);
                Map<String, JSONObject> byId = new LinkedHashMap<>();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = new JSONObject(products.getJSONObject(i).toString());
                    product.put("type", type);
                    byId.put(product.getString("productId"), product);
                }
                byType.put(type, byId);
            }
            catalogue = byType;
        }
        return catalogue;
    }
}
