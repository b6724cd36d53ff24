package cz.garrolix.android;

import android.content.SharedPreferences;
import android.view.View;

/** The checkbox of the channel numbers in the grid stores the setting "CislaProgramu". */
public class NumbersCheckClickListener implements View.OnClickListener {
	private final NastaveniActivity activity;
	private final SharedPreferences.Editor editor;

	public NumbersCheckClickListener(NastaveniActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.putBoolean("CislaProgramu", activity.numbersCheckBox.isChecked());
		editor.commit();
		FullscreenActivity.reloadPending = true;
	}
}
