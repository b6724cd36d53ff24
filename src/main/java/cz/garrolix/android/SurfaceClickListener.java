package cz.garrolix.android;

import android.view.View;

/** A tap on the time-shift picture shows the info bar for a while. */
public class SurfaceClickListener implements View.OnClickListener {
	private final TimeShiftActivity activity;

	public SurfaceClickListener(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleStatusBar();
	}
}
