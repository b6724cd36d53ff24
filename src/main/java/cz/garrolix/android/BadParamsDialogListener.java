package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that the server refused the playlist request: the screen closes. */
public class BadParamsDialogListener implements DialogInterface.OnClickListener {
	private final FullscreenActivity activity;

	public BadParamsDialogListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
