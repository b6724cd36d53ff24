package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that this device is not supported: the screen closes. */
public class NotSupportedDialogListener implements DialogInterface.OnClickListener {
	private final FirstActivity activity;

	public NotSupportedDialogListener(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
