/*
 * Sets the view's top margin to the larger of the stored location and the system top inset, and
 * passes the insets on unconsumed.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Places the tooltip's content at the position the caller stored in the dialog's location (the
 * tapped view's place in its window), kept clear of the system bars.
 */
public final class TooltipInsetsListener implements View.OnApplyWindowInsetsListener {
    public final TooltipDialog dialog;

    public TooltipInsetsListener(TooltipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params without margins are left untouched.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // For example, with location[1] of 40 and a top inset of 72 the margin becomes 72;
            // with 300 and 72 it becomes 300.
            margins.topMargin = Math.max(dialog.location[1], insets.getSystemWindowInsetTop());
            view.setLayoutParams(margins);
        }
        return insets;
    }
}
