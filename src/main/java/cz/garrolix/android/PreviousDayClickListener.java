package cz.garrolix.android;

import android.view.View;

import java.util.Date;

/** The previous day button of the EPG loads the programmes of the previous day. */
public class PreviousDayClickListener implements View.OnClickListener {
	private final EPGActivity activity;

	public PreviousDayClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.StartTime -= 24 * 60 * 60 * 1000L;
		activity.startDate = new Date(activity.StartTime);
		activity.dayShift(new Date(activity.StartTime));
	}
}
