package app.ui.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
==========================================================================================
====================================== DECORATION ========================================
==========================================================================================
*/
/**
 * Applies a left offset to the very first element in a RecyclerView
 * (and to an element without a position).
 *
 * @param spacing is the horizontal offset
 */
public final class LeftOffsetDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	public LeftOffsetDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
		// Values of e() below 1 get the left spacing, and so does a null holder, which counts as
		// -1. Other items keep outRect unchanged.
		if ((holder != null ? holder.getAbsoluteAdapterPosition() : -1) < 1) outRect.left = spacing;
	}

}
