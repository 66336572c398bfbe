package app.ui.layout;

import android.os.SystemClock;
import android.view.View;

import app.billing.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ignores clicks that come sooner than [intervalMillis] after the last accepted click
 * of any listener of this kind.
 */
public final class DebouncedClickListener implements View.OnClickListener {
	public final long intervalMillis;
	public final Function0<Unit> action;

	public DebouncedClickListener(long intervalMillis, Function0<Unit> action) {
		this.intervalMillis = intervalMillis;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		// lastClickTime is shared by every instance, so one accepted click blocks all such
		// listeners for intervalMillis.
		if (SystemClock.elapsedRealtime() - Analytics.lastClickTime < intervalMillis) return;
		action.invoke();
		// Stamped after the action, so the interval counts from when the action finished.
		Analytics.lastClickTime = SystemClock.elapsedRealtime();
	}
}
