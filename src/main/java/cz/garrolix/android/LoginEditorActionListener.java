/*
 * Starts a sign-in attempt from the keyboard's editor action and reports whether the action was
 * handled.
 */
package cz.garrolix.android;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's done action in the password field signs in. */
public class LoginEditorActionListener implements TextView.OnEditorActionListener {
	private final LoginActivity activity;

	public LoginEditorActionListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		// IME_NULL comes with a hardware Enter key, so both paths sign in. Any other action
		// returns false and keeps its default handling.
		if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
			activity.attemptLogin();
			return true;
		}
		return false;
	}
}
