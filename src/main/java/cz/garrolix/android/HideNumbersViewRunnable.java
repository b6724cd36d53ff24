/*
 * Sets the view passed in at construction to INVISIBLE each time it runs.
 */
package cz.garrolix.android;

import android.view.View;

/** Hides the typed-number box of the grid. */
public class HideNumbersViewRunnable implements Runnable {
	private final FullscreenActivity activity;
	private final View view;

	public HideNumbersViewRunnable(FullscreenActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		// INVISIBLE keeps the box's layout space, so nearby views do not shift.
		view.setVisibility(View.INVISIBLE);
	}
}
