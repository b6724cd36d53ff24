/*
 * Each click writes the checkbox's current state through the editor it was given and commits at
 * once, so the value is stored before onClick returns; commit also writes any other change already
 * pending in that editor.
 */
package cz.garrolix.android;

import android.content.SharedPreferences;
import android.view.View;

/** The checkbox of the player's status bar stores the setting "statusBar". */
public class StatusBarCheckClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;
	private final SharedPreferences.Editor editor;

	public StatusBarCheckClickListener(NastaveniActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.putBoolean("statusBar", activity.statusBarCheckBox.isChecked());
		editor.commit();
	}
}
