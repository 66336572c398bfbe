/*
 * Passes a tap on a paid category row to the adapter's three-argument onClick, with the bound
 * item's id, selected flag and paid flag.
 */
package app.presentation.category;

import android.view.View;

import com.cybetro.presentation.items.CategoryUiItem;

public final class PaidCategoryClickListener implements android.view.View.OnClickListener {


    public final CategoryUiItem item;

    public final PaidCategoryAdapter adapter;

    public void onClick(View view) {
        this.adapter.onClick.invoke(this.item.getCategoryId(), this.item.getSelected(), this.item.isPaid());
    }

    public PaidCategoryClickListener(CategoryUiItem item, PaidCategoryAdapter adapter, PaidCategoryAdapter.PaidCategoryViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
    }

}
