package cz.garrolix.android;

import cz.garrolix.android.session.ChannelManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Fills the time-shift info bar with the programme (title, its times) and shows it for a while. */
public class LayoutSetupRunnable implements Runnable {
	private final TimeShiftActivity activity;

	public LayoutSetupRunnable(TimeShiftActivity activity) {
		this.activity = activity;
	}

	static String time(Date date) {
		return new SimpleDateFormat("H:mm").format(date);
	}

	@Override
	public void run() {
		ChannelManager.TimeShiftInfo info = activity.session.timeShiftInfo;
		activity.nowChannelText.setText(info.title);
		activity.nowTimeView.setText(time(info.now) + " - " + time(info.end));
		activity.startTimeView.setText(time(info.now));
		activity.endTimeView.setText(time(info.end));
		activity.toggleStatusBar();
	}
}
