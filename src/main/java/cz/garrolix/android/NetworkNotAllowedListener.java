package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that watching is not allowed from this network: the screen closes. */
public class NetworkNotAllowedListener implements DialogInterface.OnClickListener {
	private final FullscreenActivity activity;

	public NetworkNotAllowedListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
