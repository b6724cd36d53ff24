package cz.garrolix.android;

import android.view.View;

/** The sign-in button of the settings opens the sign-in tab. */
public class SignInSettingsClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;

	public SignInSettingsClickListener(NastaveniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.TabHost.setCurrentTab(3);
	}
}
