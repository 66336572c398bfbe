package app.ui.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An [ImageSpan] that draws its image once, moved to half of the line height
 * minus half of the image height.
 */
public final class CenteredImageSpan extends ImageSpan {

	public CenteredImageSpan(Drawable drawable) {
		super(drawable);
	}

	/**
	 * @param top the top of the line that this span is placed on
	 * @param bottom the bottom of the line that this span is placed on
	 */
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		// save/restore keeps the translate below from shifting anything drawn later on this shared
		// canvas.
		canvas.save();

		/* Half of the line height */
		int verticalCenter = (bottom - top) / 2;

		/* Move drawing cursor to the top-left corner of the resulting image bounds */
		Drawable drawable = getDrawable();
		// Offset is measured from top, the line's own top. For a 40 px line and a 20 px
		// image: 40 / 2 - 20 / 2 = 10.
		canvas.translate(x, top + verticalCenter - drawable.getBounds().height() / 2);
		getDrawable().draw(canvas);

		canvas.restore();
	}
}
