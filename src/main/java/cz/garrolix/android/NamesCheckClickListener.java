package cz.garrolix.android;

import android.content.SharedPreferences;
import android.view.View;

/** The checkbox of the channel names in the grid stores the setting "NazvyProgramu". */
public class NamesCheckClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;
	private final SharedPreferences.Editor editor;

	public NamesCheckClickListener(NastaveniActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.putBoolean("NazvyProgramu", activity.namesCheckBox.isChecked());
		editor.commit();
		FullscreenActivity.reloadPending = true;
	}
}
