package app.billing;

import android.app.Activity;

import java.util.List;

public interface ProductSource {
    j.a.c2.d<String> getProductId(String str, Activity activity);

    j.a.c2.d<List<String>> getProducts(boolean z);
}
