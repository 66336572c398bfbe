/*
 * Shows category items in a RecyclerView, each row with a bordered icon, a name and a paid marker,
 * and reports taps through the callback passed to the constructor. ListAdapter diffs each
 * submitted list by category id to match rows, and by whole-item equality to decide whether to
 * rebind. onCreateViewHolder inflates item_paid_category. onBindViewHolder fills the row and
 * installs a PaidCategoryClickListener, which calls onClick with the item's id, selected flag and
 * paid flag.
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
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PaidCategoryAdapter extends ListAdapter<CategoryUiItem, PaidCategoryAdapter.PaidCategoryViewHolder> {

    /**
     * Receives the category id, the selected flag and the paid flag, in that order, as they were
     * when the row was bound.
     */
    public final Function3<String, Boolean, Boolean, Unit> onClick;

    public static final class PaidCategoryViewHolder extends RecyclerView.ViewHolder {

        public final View view;

        public PaidCategoryViewHolder(View view) {
            super(view);
            this.view = view;
        }


    }


    /**
     * The listener is set again on each bind, so a recycled row never reports the item it showed
     * before.
     */
    public void onBindViewHolder(PaidCategoryViewHolder holder, int position) {
        CategoryUiItem categoryUiItem = getItem(position);

        // For a null entry in the list, the row keeps whatever it showed last, including its old
        // listener.
        if (categoryUiItem != null) {
            holder.view.setOnClickListener(new PaidCategoryClickListener(categoryUiItem, this, holder));
            MaterialTextView paidIcon = (MaterialTextView) holder.view.findViewById(R.id.paidIcon);
            // The marker's visibility is set on every bind, both on and off, so a recycled row
            // cannot keep the marker of a paid item it showed earlier.
            ViewUtils.setVisible(paidIcon,categoryUiItem.isPaid());
            // Selected items are drawn with the category_border colour and the rest with border,
            // using the same 5-unit stroke.
            int borderColor= holder.view.getContext().getColor(categoryUiItem.getSelected()? R.color.category_border :R.color.border);
            ImageView categoryImage = (ImageView) holder.view.findViewById(R.id.categoryImage);
            StorageReference iconUrl = categoryUiItem.getIconUrl();
            int stroke=5;
            ViewUtils.loadImageWithBorder(categoryImage,iconUrl,stroke,borderColor);
            MaterialTextView categoryName = (MaterialTextView) holder.view.findViewById(R.id.categoryName);
            categoryName.setText(categoryUiItem.getName());
        }
    }

    public PaidCategoryViewHolder onCreateViewHolder(ViewGroup parent, int  viewType) {
        PaidCategoryViewHolder paidCategoryViewHolder = new PaidCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paid_category, parent, false));
        return paidCategoryViewHolder;
    }


    public PaidCategoryAdapter(Function3<? super String, ? super Boolean, ? super Boolean, Unit > onClick) {
        super(new DiffUtil.ItemCallback<CategoryUiItem>() {

            // Matching rows by id lets a changed selected or paid flag rebind the row in place
            // rather than removing and re-adding it.
            public boolean areItemsTheSame(CategoryUiItem oldItem, CategoryUiItem newItem) {
                return Intrinsics.areEqual(oldItem.getCategoryId(), newItem.getCategoryId());
            }

            public boolean areContentsTheSame(CategoryUiItem oldItem, CategoryUiItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });

        Intrinsics.checkNotNullParameter(onClick, "onClick");

        // The cast removes the wildcard bounds so the field can be invoked with concrete String
        // and Boolean arguments.
        this.onClick = (Function3<String, Boolean, Boolean, Unit>) onClick;
    }
}
