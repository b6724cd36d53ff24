package cz.garrolix.android;

import android.view.View;

import java.util.Date;

/** The next day button of the EPG loads the programmes of the next day. */
public class NextDayClickListener implements View.OnClickListener {
	private final EPGActivity activity;

	public NextDayClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.StartTime += 24 * 60 * 60 * 1000L;
		activity.startDate = new Date(activity.StartTime);
		activity.dayShift(new Date(activity.StartTime));
	}
}
