package app.ui.layout;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.billing.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Updates the [Chip] whenever its checked state changes and runs the callback once it is checked.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final Chip chip;
	public final int position;
	public final Function0<Unit> callback;

	public ChipCheckListener(Chip chip, int position, Function0<Unit> callback) {
		this.chip = chip;
		this.position = position;
		this.callback = callback;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Runs on every change, checked or unchecked. The callback reads chip.isChecked() rather
		// than the isChecked argument.
		Analytics.updateChipState(chip, position);
		if (chip.isChecked()) {
			callback.invoke();
		}
	}

}
