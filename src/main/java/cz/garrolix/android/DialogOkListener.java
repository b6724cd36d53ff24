package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that the time-shift server could not be reached: the screen closes. */
public class DialogOkListener implements DialogInterface.OnClickListener {
	private final TimeShiftActivity activity;

	public DialogOkListener(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
