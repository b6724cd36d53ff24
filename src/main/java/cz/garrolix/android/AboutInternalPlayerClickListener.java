/*
 * On click, shows an alert dialog with the built-in player setting's title and its explanation,
 * the app icon, and an OK button that only closes it. The settings activity serves as the dialog's
 * context.
 */
package cz.garrolix.android;

import android.app.AlertDialog;
import android.view.View;

/** The more-information link of the setting of the built-in player explains it. */
public class AboutInternalPlayerClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;

	public AboutInternalPlayerClickListener(NastaveniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.legacy_setting_internal_player).setMessage(R.string.legacy_about_internal_player)
				.setIcon(R.drawable.ikona96x96).setPositiveButton(android.R.string.ok, null).show();
	}
}
