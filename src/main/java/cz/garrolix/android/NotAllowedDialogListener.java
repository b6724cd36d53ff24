package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that watching is not allowed on the account: the screen closes. */
public class NotAllowedDialogListener implements DialogInterface.OnClickListener {
	private final FullscreenActivity activity;

	public NotAllowedDialogListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
