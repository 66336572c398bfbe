package app.ui.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Never applies top margin to view at index 0; bottom margin is applied to every view.
 */
public final class TopBottomOffsetDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	public TopBottomOffsetDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
		// Values of e() above 0 get the top spacing. A null holder counts as -1 and gets none.
		// Bottom spacing is always set.
		if ((holder != null ? holder.getAbsoluteAdapterPosition() : -1) > 0) {
			outRect.top = spacing;
		}
		outRect.bottom = spacing;
	}

}
