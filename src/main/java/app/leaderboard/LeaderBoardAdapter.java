/*
 * Shows leaderboard entries in a RecyclerView list, inflating one item_leaderboard row per entry
 * and filling it with the entry's position, hat image, name and score. ListAdapter diffs each
 * submitted list against the old one using the callback passed to the constructor, then binds the
 * rows that changed. Position 1 is handled apart from the rest: its number is made invisible and a
 * crown image is shown instead. Every other position shows its number and hides the crown.
 */
package app.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ViewUtils;

import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;
import com.cybetro.presentation.items.LeaderBoardItem;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardAdapter
  extends ListAdapter<LeaderBoardItem, LeaderBoardAdapter.LeaderBoardViewHolder> {
    public LeaderBoardAdapter() {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areContentsTheSame(Object o, Object o1) {
                LeaderBoardItem oldItem = (LeaderBoardItem) o;
                LeaderBoardItem newItem = (LeaderBoardItem) o1;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents are compared with equals, so any field change on an entry at the same
                // position makes that row rebind.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // Entries count as the same row when their positions match. A player moving from place
            // 3 to place 2 is therefore a different row, while a new name at place 3 is the same
            // row with changed contents.
            @Override
            public boolean areItemsTheSame(Object o, Object o1) {
                LeaderBoardItem oldItem = (LeaderBoardItem) o;
                LeaderBoardItem newItem = (LeaderBoardItem) o1;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getPosition() == newItem.getPosition();
            }
        });
    }

    @Override
    public LeaderBoardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // the parent still applies its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_leaderboard,
          viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…aderboard, parent, false)");
        return new LeaderBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderBoardViewHolder holder, int position) {
        LeaderBoardViewHolder viewHolder = holder;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        LeaderBoardItem leaderBoardItem = getItem(position);
        // A null item leaves the row showing whatever it was last bound to.
        if(leaderBoardItem != null) {
            // Every view is set on each bind, because rows are recycled and would otherwise keep
            // another entry's values.
            View itemView = viewHolder.itemView;

            MaterialTextView textView = (MaterialTextView) itemView.findViewById(R.id.leaderBoardPosition);
            Intrinsics.checkNotNullExpressionValue(textView, "leaderBoardPosition");
            // Example: position 7 is shown as "7.".
            textView.setText(String.valueOf(leaderBoardItem.getPosition()) + ".");
            textView = (MaterialTextView) itemView.findViewById(R.id.leaderBoardPosition);
            Intrinsics.checkNotNullExpressionValue(textView, "leaderBoardPosition");
            int pos = leaderBoardItem.getPosition();

            boolean isFirst = pos == 1;

            // The first place shows a crown instead of its number
            Intrinsics.checkNotNullParameter(textView, "$this$invisibleIf");
            if (isFirst) ViewUtils.makeInvisible((View)textView); else

                ViewUtils.makeVisible((View)textView);

            ImageView crownImage = (ImageView) itemView.findViewById(R.id.leaderBoardCrown);
            Intrinsics.checkNotNullExpressionValue(crownImage, "leaderBoardCrown");
            boolean showCrown;
            if (leaderBoardItem.getPosition() == 1) {
                showCrown = true;
            } else {
                showCrown = false;
            }

            // The crown uses the same position == 1 test as the number above, so the two stay in
            // step.
            ViewUtils.setVisible((View)crownImage, showCrown);
            ((ImageView) itemView.findViewById(R.id.leaderBoardHat)).setImageResource(leaderBoardItem.getHatDrawableRes());
            textView = (MaterialTextView) itemView.findViewById(R.id.leaderBoardName);
            Intrinsics.checkNotNullExpressionValue(textView, "leaderBoardName");
            textView.setText(leaderBoardItem.getName());
            textView = (MaterialTextView) itemView.findViewById(R.id.leaderBoardScore);
            Intrinsics.checkNotNullExpressionValue(textView, "leaderBoardScore");
            textView.setText(leaderBoardItem.getScore());
        }
    }

    public static final class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public LeaderBoardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            itemView = view;
        }
    }
}
