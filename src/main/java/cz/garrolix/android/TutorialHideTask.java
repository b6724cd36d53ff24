package cz.garrolix.android;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

/** Closes the partner message of the grid after its time and ends its timer. */
public class TutorialHideTask extends TimerTask {
	private final FullscreenActivity activity;
	private final Dialog dialog;
	private final Timer timer;

	public TutorialHideTask(FullscreenActivity activity, Dialog dialog, Timer timer) {
		this.activity = activity;
		this.dialog = dialog;
		this.timer = timer;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				dialog.dismiss();
			}
		});
		timer.cancel();
	}
}
