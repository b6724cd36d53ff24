package cz.garrolix.android;

import android.view.View;

/** While the time-shift stream starts, the menu button is hidden. */
public class PlayerStartRunnable implements Runnable {
	private final TimeShiftActivity activity;

	public PlayerStartRunnable(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cloneButton.setVisibility(View.INVISIBLE);
	}
}
