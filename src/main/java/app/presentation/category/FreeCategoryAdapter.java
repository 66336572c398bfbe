/*
 * Shows category items in a RecyclerView and reports taps through the callback passed to the
 * constructor. Each row has a bordered icon and a name. ListAdapter diffs each submitted list by
 * category id to match rows, and by whole-item equality to decide whether a matched row needs
 * rebinding. onCreateViewHolder inflates item_free_category. onBindViewHolder fills the row and
 * installs a FreeCategoryClickListener, which calls onClick with the item's id and selected flag.
 */
package app.presentation.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.storage.StorageReference;
import com.cybetro.R;
import com.cybetro.presentation.items.CategoryUiItem;

import app.billing.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FreeCategoryAdapter extends ListAdapter<CategoryUiItem, FreeCategoryAdapter.FreeCategoryViewHolder> {

    /**
     * Called with the category id and the selected flag the item had when its row was bound;
     * FreeCategoryClickListener invokes it directly.
     */
    public final Function2<String, Boolean, Unit> onClick;

    public static final class FreeCategoryViewHolder extends RecyclerView.ViewHolder {

        public final View view;

        public FreeCategoryViewHolder(View view) {
            super(view);
            this.view = view;
        }


    }


    /**
     * The click listener is replaced on every bind, so a recycled row reports the item it now
     * shows rather than the one it showed before.
     */
    public void onBindViewHolder(FreeCategoryViewHolder holder, int position) {
        CategoryUiItem categoryUiItem = getItem(position);

        // For a null entry in the list, the row keeps its previous image, text and listener.
        if (categoryUiItem != null) {
            holder.view.setOnClickListener(new FreeCategoryClickListener(categoryUiItem, this, holder));
            ImageView categoryImage = (ImageView) holder.view.findViewById(R.id.categoryImage);
            // Selected items get the category_border colour and all others get border; a changed
            // selected flag makes areContentsTheSame false, so the row is rebound with the new
            // colour.
            int borderColor= holder.view.getContext().getColor(categoryUiItem.getSelected()? R.color.category_border :R.color.border);
            StorageReference iconUrl = categoryUiItem.getIconUrl();
            int stroke=5;
            ViewUtils.loadImageWithBorder(categoryImage,iconUrl,stroke,borderColor);
            MaterialTextView categoryName = (MaterialTextView) holder.view.findViewById(R.id.categoryName);
            categoryName.setText(categoryUiItem.getName());
        }
    }

    public FreeCategoryViewHolder onCreateViewHolder(ViewGroup parent, int  viewType) {
        FreeCategoryViewHolder freeCategoryViewHolder = new FreeCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_category, parent, false));
        return freeCategoryViewHolder;
    }


    public FreeCategoryAdapter(Function2<? super String, ? super Boolean, Unit > onClick) {
        super(new DiffUtil.ItemCallback<CategoryUiItem>() {

            // Rows are matched by category id, so an item whose other fields change keeps its row
            // instead of being removed and re-inserted.
            public boolean areItemsTheSame(CategoryUiItem oldItem, CategoryUiItem newItem) {
                return Intrinsics.areEqual(oldItem.getCategoryId(), newItem.getCategoryId());
            }

            public boolean areContentsTheSame(CategoryUiItem oldItem, CategoryUiItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });

        Intrinsics.checkNotNullParameter(onClick, "onClick");

        // The cast drops the wildcard bounds so the field can be invoked with a String and a
        // Boolean.
        this.onClick = (Function2<String, Boolean, Unit>) onClick;
    }
}
