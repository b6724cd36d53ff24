package cz.garrolix.android;

import android.content.DialogInterface;

/** OK of the warning that the server could not be reached: back to the form, to sign in again. */
public class LoginConnectionErrorListener implements DialogInterface.OnClickListener {
	private final LoginActivity activity;

	public LoginConnectionErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
