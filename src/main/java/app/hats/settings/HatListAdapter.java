/*
 * Shows hats in a RecyclerView, each row inflated from item_hat with its image loaded from the
 * hat's drawable. Lists arrive through submitList or setItems and are diffed: rows match by hat id
 * and are rebound when the hats differ by equals. Each bind sets a HatClickListener that reports
 * the bound hat to the onClick function given at construction.
 */
package app.hats.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.Analytics;

import com.cybetro.R;
import com.cybetro.domain.entity.hat.Hat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HatListAdapter extends ListAdapter {
    public final Function1<Hat, Unit> onClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hat, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutInflater.from(pare\u2026.item_hat, parent, false)");
        return new HatViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HatViewHolder hatHolder = (HatViewHolder) holder;
        Intrinsics.checkNotNullParameter(hatHolder, "holder");
        // A null entry is left unbound, so the holder keeps the image and listener of whatever hat
        // it showed last.
        Hat hat = (Hat) getCurrentList().get(position);
        if (hat != null) {
            // A new listener is set on every bind because holders are reused across positions and
            // must report the hat now shown.
            hatHolder.view.setOnClickListener(
                    new HatClickListener(hat, this, hatHolder));
            Analytics.ViewUtils.imageLoader(hatHolder.view.getContext()).load(hat.getDrawable()).into(
                    (ImageView) hatHolder.view.findViewById(R.id.hatImage));
        }
    }

    public HatListAdapter(Function1<? super Hat, Unit> onClick) {
        super(new DiffUtil.ItemCallback<Hat>() {
            @Override
            public boolean areContentsTheSame(Hat oldItem, Hat newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Hat oldItem, Hat newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Example: a hat with the same id but a changed drawable counts as the same row,
                // areContentsTheSame returns false, and that row is rebound in place instead of
                // being removed and reinserted.
                return (Intrinsics.areEqual(oldItem.getId(), newItem.getId()));
            }
        });
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = (Function1<Hat, Unit>) onClick;
    }

    /** Another name for submitList, used by CustomisePlayerFragment. */
    public final void setItems(java.util.List<Hat> hats) {
        // ListAdapter computes the diff off the main thread, so getCurrentList only changes once
        // that diff is done.
        submitList(hats);
    }

    /** CustomisePlayerFragment hands its hat handler, a raw Function1 of Hat. */
    @SuppressWarnings("unchecked")
    public HatListAdapter(presentation.navigation.customiseplayer.HatSelectedHandler onClick) {
        // If the handler object does not implement Function1, this cast throws ClassCastException
        // when the adapter is built.
        this((Function1<? super Hat, Unit>) (Function1) onClick);
    }

    public static final class HatViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public HatViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }
    }
}
