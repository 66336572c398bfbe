/*
 * Holds one CategoriesFragment in a final public field. The constructor throws through Kotlin's
 * Intrinsics parameter check when the fragment is null, so the field is never null.
 */
package app.hats.categories;

import com.cybetro.presentation.settings.match.CategoriesFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the paid-category toggle (CategoryToggleWithBillingAction) the CategoriesFragment it acts on.
 */
public final class CategoriesBillingHolder {
    public final CategoriesFragment this$0;

    public CategoriesBillingHolder(CategoriesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.this$0 = fragment;
    }
}
