package cz.garrolix.android;

import android.content.Intent;
import android.view.View;

/** The sign-in button of the network tutorial opens the sign-in screen in its place. */
public class SignButtonListener implements View.OnClickListener {
	private final UnknownLogin activity;

	public SignButtonListener(UnknownLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
