package cz.garrolix.android;

import java.util.Date;

/** Shows the time of the position the seek bar is at. */
public class UpdateRunnable implements Runnable {
	private final TimeShiftActivity activity;

	public UpdateRunnable(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		long start = activity.session.timeShiftInfo.now.getTime();
		activity.actualTimeView.setText(LayoutSetupRunnable.time(new Date(start + activity.seekBar.getProgress() * 60000L)));
	}
}
