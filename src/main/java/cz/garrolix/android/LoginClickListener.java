package cz.garrolix.android;

import android.view.View;

/** The login button of the section bar opens the sign-in tab. */
public class LoginClickListener implements View.OnClickListener {
	private final MainActivity activity;

	public LoginClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.TabHost.setCurrentTab(3);
	}
}
