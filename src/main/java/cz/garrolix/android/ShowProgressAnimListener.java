package cz.garrolix.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** End of the sign-in progress fade: the progress stays shown while signing in, else it goes. */
public class ShowProgressAnimListener extends AnimatorListenerAdapter {
	private final LoginActivity activity;
	private final boolean show;

	public ShowProgressAnimListener(LoginActivity activity, boolean show) {
		this.activity = activity;
		this.show = show;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.statusView.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
