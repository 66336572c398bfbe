/*
 * Routes LiveData updates from the categories view model into the fragment's two adapters, with
 * the kind chosen at construction picking the adapter. Each change is cast to a List and
 * submitted. The fragment's lazy delegate creates that adapter on first use if nothing has asked
 * for it yet.
 */
package com.cybetro.presentation.settings.match;

import app.presentation.category.FreeCategoryAdapter;
import app.presentation.category.PaidCategoryAdapter;

import java.util.List;

import androidx.lifecycle.Observer;

public final class CategoriesFragment$ListObserver<T> implements Observer {
    /** 0 feeds the paid categories adapter, 1 the free one. */
    public final int kind;
    public final Object this$0;

    public CategoriesFragment$ListObserver(int i2, Object obj) {
        this.kind = i2;
        this.this$0 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ((PaidCategoryAdapter) ((CategoriesFragment) this.this$0).paidAdapter$delegate.getValue()).submitList(list);
                return;
            case 1:
                List list2 = (List) obj;
                ((FreeCategoryAdapter) ((CategoriesFragment) this.this$0).freeAdapter$delegate.getValue()).submitList(list2);
                return;
            default:
                // Any other kind raises a NullPointerException.
                throw null;
        }
    }
}
