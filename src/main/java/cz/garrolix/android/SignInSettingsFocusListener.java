package cz.garrolix.android;

import android.view.View;

/** The sign-in button of the settings is orange while focused, blue otherwise. */
public class SignInSettingsFocusListener implements View.OnFocusChangeListener {
	private final NastaveniActivity activity;

	public SignInSettingsFocusListener(NastaveniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.signInButton.setBackgroundColor(hasFocus ? 0xFFF88017 : 0xFF00A7DE);
	}
}
