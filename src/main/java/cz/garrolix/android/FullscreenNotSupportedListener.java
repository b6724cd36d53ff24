package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that this device is not supported: the screen closes. */
public class FullscreenNotSupportedListener implements DialogInterface.OnClickListener {
	private final FullscreenActivity activity;

	public FullscreenNotSupportedListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
