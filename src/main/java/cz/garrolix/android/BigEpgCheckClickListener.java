/*
 * Copies the big-EPG checkbox state into shared preferences on every click, then raises
 * EPGActivity's static refresh flag.
 */
package cz.garrolix.android;

import android.content.SharedPreferences;
import android.view.View;

/** The checkbox of the big EPG rows stores the setting "VelkeEPG". */
public class BigEpgCheckClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;
	private final SharedPreferences.Editor editor;

	public BigEpgCheckClickListener(NastaveniActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.putBoolean("VelkeEPG", activity.bigEpgCheckBox.isChecked());
		// commit saves the value synchronously, so it is stored before the flag below is raised.
		editor.commit();
		EPGActivity.epgRefresh = true;
	}
}
