/*
 * Holds one CategoriesFragment in a final public field. The constructor fails at once on a null
 * fragment through Kotlin's Intrinsics parameter check, so the field is never null.
 */
package app.hats.categories;

import com.cybetro.presentation.settings.match.CategoriesFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the free-category toggle (CategoryToggleAction) the CategoriesFragment it acts on.
 */
public final class CategoriesFragmentHolder {
    public final CategoriesFragment this$0;

    public CategoriesFragmentHolder(CategoriesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.this$0 = fragment;
    }
}
