/*
 * Forwards each call to the matching helper in Analytics.ViewUtils, so behaviour is changed there;
 * only loadImageWithBorder does work of its own.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.bumptech.glide.Glide;

import app.ui.layout.CircleImageTarget;

/**
 * The view and analytics helpers under the names the adapters and round screens use; each calls
 * the one in {@link Analytics.ViewUtils}.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * GONE, not INVISIBLE, when visible is false.
     */
    public static void setVisible(View view, boolean visible) {
        Analytics.ViewUtils.setVisible(view, visible);
    }

    public static void hide(View view) {
        Analytics.ViewUtils.hide(view);
    }

    public static void makeVisible(View view) {
        Analytics.ViewUtils.show(view);
    }

    public static void makeInvisible(View view) {
        Analytics.ViewUtils.makeInvisible(view);
    }

    public static void showKeyboard(Context context, View view) {
        Analytics.ViewUtils.showKeyboard(context, view);
    }

    public static void hideKeyboard(Context context, View view) {
        Analytics.ViewUtils.hideKeyboard(context, view);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return Analytics.ViewUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void logEvent(Analytics analytics, Analytics.AnalyticsEvent event, Bundle params, int mask, Object unused) {
        Analytics.ViewUtils.logEvent(analytics, event, params, mask, unused);
    }

    /** logEvent without parameters. */
    public static void logEvent(Analytics analytics, Analytics.AnalyticsEvent event) {
        // Mask 2 sets bit 1, so params takes its default; the result is the abstract
        // logEvent(event, null).
        Analytics.ViewUtils.logEvent(analytics, event, null, 2, null);
    }

    /**
     * Loads the image (a Firebase StorageReference, or anything else Glide loads) as a circle with a
     * border of strokePx pixels in the given colour.
     */
    public static void loadImageWithBorder(ImageView imageView, Object image, int strokePx, @ColorInt int borderColor) {
        // asBitmap makes Glide hand CircleImageTarget a Bitmap rather than a Drawable, and
        // Glide.with(imageView) stops the request when the view's fragment or activity stops.
        Glide.with(imageView).asBitmap().load(image)
                .into(new CircleImageTarget(imageView, strokePx, borderColor, imageView));
    }
}
