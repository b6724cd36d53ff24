package cz.garrolix.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** End of the sign-in form fade: the form goes while signing in, else it stays shown. */
public class HideProgressAnimListener extends AnimatorListenerAdapter {
	private final LoginActivity activity;
	private final boolean show;

	public HideProgressAnimListener(LoginActivity activity, boolean show) {
		this.activity = activity;
		this.show = show;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
	}
}
