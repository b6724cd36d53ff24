package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that the version is too old to run: the screen closes. */
public class FullscreenOldVersionListener implements DialogInterface.OnClickListener {
	private final FullscreenActivity activity;

	public FullscreenOldVersionListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
