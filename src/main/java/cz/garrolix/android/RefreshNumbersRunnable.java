package cz.garrolix.android;

import android.view.View;

/** Shows the typed-number box of the grid with the number typed so far. */
public class RefreshNumbersRunnable implements Runnable {
	private final FullscreenActivity activity;
	private final View view;

	public RefreshNumbersRunnable(FullscreenActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		activity.channelNumbersView.setText(String.valueOf(activity.typedNumber));
		view.setVisibility(View.VISIBLE);
	}
}
