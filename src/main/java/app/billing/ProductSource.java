package app.billing;

import android.app.Activity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ProductSource {
    Flow<String> buy(String str, Activity activity);

    Flow<List<String>> getPurchasedIds(boolean z);

    /** The bought product ids (lower-case category ids), as getPurchasedIds gives them. */
    default Flow<List<String>> getPurchasedProducts(boolean forceRefresh) {
        return getPurchasedIds(forceRefresh);
    }

    /** The bought product ids, loaded once and then kept (getPurchasedIds(false)). */
    default Flow<List<String>> getProducts() {
        return getPurchasedIds(false);
    }
}
