/*
 * Saves the built-in player checkbox state to shared preferences on each click.
 */
package cz.garrolix.android;

import android.content.SharedPreferences;
import android.view.View;

/** The checkbox of the built-in player stores the setting "internalPlayer". */
public class InternalPlayerCheckClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;
	private final SharedPreferences.Editor editor;

	public InternalPlayerCheckClickListener(NastaveniActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.putBoolean("internalPlayer", activity.internalPlayerCheckBox.isChecked());
		// commit saves the value synchronously on the click's thread. Unlike the grid and EPG
		// setting listeners, no refresh flag is raised here.
		editor.commit();
	}
}
