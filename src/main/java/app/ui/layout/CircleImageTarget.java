/*
 * Turns a loaded bitmap into a circular drawable, optionally with a coloured ring, and puts it on
 * imageView. With a positive borderWidth the bitmap is first redrawn onto a larger transparent
 * canvas: a filled circle as a mask, the image clipped into it, then a stroked ring.
 * RoundedBitmapDrawable then crops the result to a circle.
 */
package app.ui.layout;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/*
==========================================================================================
================================= CircleImageTarget ======================================
==========================================================================================
*/
/**
 * A custom [BitmapImageViewTarget] which makes the loaded image circular.
 *
 * @param borderWidth must be in Pixels
 */
public final class CircleImageTarget extends BitmapImageViewTarget {
	public final ImageView imageView;
	public final float borderWidth;
	public final int borderColor;

	/**
	 * The finished drawable is set on imageView, while view is the one handed to the Glide base
	 * target.
	 */
	public CircleImageTarget(ImageView imageView, float borderWidth, int borderColor, ImageView view) {
		super(view);
		this.imageView = imageView;
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
	}

	@Override
	public void setResource(Bitmap resource) {

		// Stays null for a null resource, so imageView is cleared in that case.
		RoundedBitmapDrawable drawable = null;

		if (resource != null) {
			Resources resources = imageView.getResources();
			/* Should a zero borderWidth be passed, the output will not have a border circle */
			Bitmap resized = resource;
			if (borderWidth > 0) {
				// Example: a 100x80 image with borderWidth 4 gives a 108x88 bitmap, centre (54,
				// 44) and radius 40, the smaller half-side, so a non-square image is cut to a
				// circle.
				int borderOffset = (int) (2 * borderWidth);
				int halfWidth = resource.getWidth() / 2;
				int halfHeight = resource.getHeight() / 2;
				float radius = Math.min(halfWidth, halfHeight);
				resized = Bitmap.createBitmap(resource.getWidth() + borderOffset, resource.getHeight() + borderOffset, Bitmap.Config.ARGB_8888);
				float cx = halfWidth + borderWidth;
				float cy = halfHeight + borderWidth;
				Paint paint = new Paint();
				Canvas canvas = new Canvas(resized);
				canvas.drawARGB(0, 0, 0, 0);
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(cx, cy, radius, paint);
				// SRC_IN keeps the image's pixels only where the filled circle was already drawn.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				/* Drawing the image inside the circle */
				canvas.drawBitmap(resource, borderWidth, borderWidth, paint);
				paint.setXfermode(null);
				/* Drawing the circle baseline */
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(borderColor);
				// The stroke is centred on the circle's edge, so half its width falls into the
				// margin added around the image.
				paint.setStrokeWidth(borderWidth);
				canvas.drawCircle(cx, cy, radius, paint);
			}
			drawable = RoundedBitmapDrawableFactory.create(resources, resized);
			/* Make the drawable circular */
			drawable.setCircular(true);
			drawable.invalidateSelf();
		}
		imageView.setImageDrawable(drawable);
	}

}
