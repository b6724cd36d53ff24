package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that the version is too old to run: the screen closes. */
public class OldVersionDialogListener implements DialogInterface.OnClickListener {
	private final FirstActivity activity;

	public OldVersionDialogListener(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
