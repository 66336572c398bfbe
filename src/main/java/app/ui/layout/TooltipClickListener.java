/*
 * On a click, opens a tooltip dialog showing the string for textRes. Before showing it, the
 * dialog's location array receives the clicked view's position in its window.
 */
package app.ui.layout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;

public final class TooltipClickListener implements View.OnClickListener {
	public final TextView textView;
	@StringRes public final int textRes;

	public TooltipClickListener(TextView textView, @StringRes int textRes) {
		this.textView = textView;
		this.textRes = textRes;
	}

	@Override
	public final void onClick(View v) {
		Context context = textView.getContext();
		/* The mask 2 selects the default tooltip theme */
		TooltipDialog dialog = new TooltipDialog(context, 0, 2);
		v.getLocationInWindow(dialog.location);
		String text = textView.getContext().getString(textRes);
		// The cast requires the layout's tooltipText view to be a MaterialTextView.
		TextView detailsView = (MaterialTextView) dialog.findViewById(R.id.tooltipText);
		detailsView.setText(text);
		dialog.show();
	}
}
