package cz.garrolix.android;

import android.view.View;

/** Two seconds after the first digit typed on the grid: the channel of the typed number plays and the number goes. */
public class HideNumbersRunnable implements Runnable {
	private final FullscreenActivity activity;

	public HideNumbersRunnable(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.numbersLayout.setVisibility(View.INVISIBLE);
		activity.playChannelAt(activity.typedNumber - 1);
		activity.typedNumber = 0;
		activity.numberTimerActive = 0;
	}
}
