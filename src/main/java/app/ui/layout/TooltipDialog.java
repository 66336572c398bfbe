package app.ui.layout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.cybetro.R;

/**
 * Full-screen transparent dialog. Clicks on the container dismiss it, clicks on the content view
 * are swallowed, and location is filled by the caller.
 */
public final class TooltipDialog extends Dialog {

	/** Pair of View x and View y coordinates */
	public final int[] location = {0, 0};

	/**
	 * @param defaultsMask when bit 2 is set, [theme] is ignored and the tooltip theme is used
	 */
	public TooltipDialog(Context context, int theme, int defaultsMask) {
		// Any mask with bit 2 set (2, 3, 6…) uses the tooltip theme. With mask 1, theme applies.
		super(context, (defaultsMask & 2) != 0 ? R.style.TooltipDialogTheme : theme);
		setContentView(R.layout.tooltip);
		Window window = getWindow();
		if (window != null) {
			// MATCH_PARENT makes the window cover the screen so taps around the card reach the
			// container.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		Window backgroundWindow = getWindow();
		if (backgroundWindow != null) {
			// Transparent so only the layout itself is visible over the screen.
			backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		((CardView) findViewById(R.id.container)).setOnClickListener(v -> dismiss());
		((FrameLayout) findViewById(R.id.tootipContentView)).setOnClickListener(v -> { /* Eat it up, but do nothing */ });

		((FrameLayout) findViewById(R.id.tootipContentView)).setOnApplyWindowInsetsListener(new TooltipInsetsListener(this));
		((CardView) findViewById(R.id.container)).requestApplyInsets();
	}
}
