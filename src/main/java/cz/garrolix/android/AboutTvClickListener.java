/*
 * On click, shows an alert dialog whose message is the app's label followed by its version name,
 * both read through the package manager.
 */
package cz.garrolix.android;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

/** The about link of the settings shows the app's name and version. */
public class AboutTvClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;

	public AboutTvClickListener(NastaveniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stays empty when the package info can't be read, so the message is then the label
		// followed by a single space.
		String version = "";
		try {
			// Flag 0 asks for no extra package details; only versionName is used.
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		new AlertDialog.Builder(activity).setTitle(R.string.legacy_about_app)
				.setMessage(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " " + version)
				.setIcon(R.drawable.ikona96x96).setPositiveButton(android.R.string.ok, null).show();
	}
}
