package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that the server could not be reached: the screen closes. */
public class FullscreenConnectionErrorListener implements DialogInterface.OnClickListener {
	private final FullscreenActivity activity;

	public FullscreenConnectionErrorListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
