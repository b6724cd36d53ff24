package cz.garrolix.android;

import android.view.View;

/** The sign-in button of the form signs in. */
public class SignInClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	public SignInClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.attemptLogin();
	}
}
