package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that the server could not be reached: the screen closes. */
public class ConnectionErrorDialogListener implements DialogInterface.OnClickListener {
	private final FirstActivity activity;

	public ConnectionErrorDialogListener(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
