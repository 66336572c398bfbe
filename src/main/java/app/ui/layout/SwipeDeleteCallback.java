/*
 * Handles left swipes on RecyclerView items. It paints a pale red strip under the revealed area
 * and a trash icon near the item's right edge, then lets the base class move the item by dX.
 * Dragging is off, and onSwiped is left to subclasses.
 */
package app.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetro.R;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Swipe callback that draws a red background with a trash icon behind a swiped item.
 *
 * If [isCurrentlyActive] is FALSE and [dX] is zero, the area behind the item is cleared instead:
 * ```
 * if (dX == 0f && !isCurrentlyActive) {
 *      c.drawRect()
 *  }
 * ```
 */
public abstract class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
	public final Drawable deleteIcon;
	public final int iconWidth;
	public final int iconHeight;
	public final ColorDrawable background;
	@ColorInt public final int backgroundColor;
	public final Paint clearPaint;

	public SwipeDeleteCallback(Context context) {
		// No drag directions; swipe direction 4 is ItemTouchHelper.LEFT.
		super(0, 4);
		deleteIcon = context.getDrawable(R.drawable.ic_trash);
		// A missing icon gives zero sizes, so the bounds math below still runs but no icon is
		// drawn.
		iconWidth = deleteIcon != null ? deleteIcon.getIntrinsicWidth() : 0;
		iconHeight = deleteIcon != null ? deleteIcon.getIntrinsicHeight() : 0;
		background = new ColorDrawable();
		backgroundColor = context.getColor(R.color.pale_red);
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		clearPaint = paint;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		int dragFlags = getDragDirs(recyclerView, viewHolder);
		int swipeFlags = getSwipeDirs(recyclerView, viewHolder);
		// Packs the directions into ItemTouchHelper's flag layout: drag in bits 16-23, swipe in
		// bits 8-15 and both in the idle bits 0-7. With drag 0 and swipe 4 this is 4 << 8 | 4 =
		// 1028.
		return dragFlags << 16 | ((swipeFlags | dragFlags) << 0 | swipeFlags << 8);
	}

	@Override
	public void onChildDraw(
		Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
		float dX, float dY, int actionState, boolean isCurrentlyActive) {
		View itemView = viewHolder.itemView;
		int itemRect = itemView.getBottom() - itemView.getTop();
		/* No swipe. Clear background */
		if (dX == 0f && !isCurrentlyActive) {
			c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), clearPaint);
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			return;
		} else {
			background.setColor(backgroundColor);
			// dX is negative on a left swipe, so the strip runs from right + dX to the right edge
			// and widens as the item slides.
			background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
			background.draw(c);

			/* Icon is vertically centered and kept half its width away from the right edge */
			int iconTop = itemView.getTop() + (itemRect - iconHeight) / 2;
			int deleteIconBackRM = iconWidth / 2;
			// Example: a 48x48 icon on an item from top 100 to bottom 200 with right 1080 gets
			// bounds 1008, 126, 1056, 174.
			int iconBack = itemView.getRight() - deleteIconBackRM - iconWidth;
			int iconRight = itemView.getRight() - deleteIconBackRM;
			int iconBottom = iconTop + iconHeight;

			if (deleteIcon != null) {
				deleteIcon.setBounds(iconBack, iconTop, iconRight, iconBottom);
				deleteIcon.draw(c);
			}
			// The base call applies the dX, dY translation to the item view.
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}

	@Override
	public boolean onMove(
		RecyclerView recyclerView,
		RecyclerView.ViewHolder viewHolder,
		RecyclerView.ViewHolder target
	) {
		// Returning false ignores any move; dragging is already disabled by the zero drag flags.
		return false;
	}
}
