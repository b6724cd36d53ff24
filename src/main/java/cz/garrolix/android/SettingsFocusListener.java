package cz.garrolix.android;

import android.view.View;

/** Moving the focus onto the settings section button (with a remote) switches to its section. */
public class SettingsFocusListener implements View.OnFocusChangeListener {
	private final MainActivity activity;

	public SettingsFocusListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			MainActivity.selectSection(MainScreen.SETTINGS);
		}
	}
}
