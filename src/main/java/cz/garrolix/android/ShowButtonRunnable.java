package cz.garrolix.android;

import android.view.View;

/** Once the time-shift stream plays, the menu button is shown again. */
public class ShowButtonRunnable implements Runnable {
	private final TimeShiftActivity activity;

	public ShowButtonRunnable(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cloneButton.setVisibility(View.VISIBLE);
	}
}
