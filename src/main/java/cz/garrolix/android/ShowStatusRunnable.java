package cz.garrolix.android;

import android.content.SharedPreferences;
import android.view.View;

/** Shows the time-shift info bar with the time of the position, while the setting "statusBar" is on. */
public class ShowStatusRunnable implements Runnable {
	private final TimeShiftActivity activity;
	private final SharedPreferences prefs;
	private final View view;

	public ShowStatusRunnable(TimeShiftActivity activity, SharedPreferences prefs, View view) {
		this.activity = activity;
		this.prefs = prefs;
		this.view = view;
	}

	@Override
	public void run() {
		if (prefs.getBoolean("statusBar", true)) {
			new UpdateRunnable(activity).run();
			view.setVisibility(View.VISIBLE);
			activity.statusBarVisible = true;
		}
	}
}
