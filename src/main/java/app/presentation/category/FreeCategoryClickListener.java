/*
 * Passes a tap on a free category row to the adapter's onClick callback, using the id and selected
 * flag of the item captured when the row was bound.
 */
package app.presentation.category;

import android.view.View;

import com.cybetro.presentation.items.CategoryUiItem;

public final class FreeCategoryClickListener implements android.view.View.OnClickListener {


    public final CategoryUiItem item;

    public final FreeCategoryAdapter adapter;

    public void onClick(View view) {
        this.adapter.onClick.invoke(this.item.getCategoryId(), this.item.getSelected());
    }

    public FreeCategoryClickListener(CategoryUiItem item, FreeCategoryAdapter adapter, FreeCategoryAdapter.FreeCategoryViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
    }

}
