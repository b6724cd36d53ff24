/*
 * When run, hides the given view and clears the activity's statusBarVisible flag.
 */
package cz.garrolix.android;

import android.view.View;

/** Hides the time-shift info bar. */
public class HideStatusRunnable implements Runnable {
	private final TimeShiftActivity activity;
	private final View view;

	public HideStatusRunnable(TimeShiftActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		view.setVisibility(View.INVISIBLE);
		// The flag is cleared together with the hide so it keeps matching the bar.
		activity.statusBarVisible = false;
	}
}
