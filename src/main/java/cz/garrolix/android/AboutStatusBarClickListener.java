package cz.garrolix.android;

import android.app.AlertDialog;
import android.view.View;

/** The more-information link of the setting of the status bar explains it. */
public class AboutStatusBarClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;

	public AboutStatusBarClickListener(NastaveniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.legacy_setting_status_bar).setMessage(R.string.legacy_about_status_bar)
				.setIcon(R.drawable.ikona96x96).setPositiveButton(android.R.string.ok, null).show();
	}
}
