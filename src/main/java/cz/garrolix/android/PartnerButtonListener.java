package cz.garrolix.android;

import android.view.View;

/** The partners button under the partner text: the tutorial closes. */
public class PartnerButtonListener implements View.OnClickListener {
	private final UnknownLogin activity;

	public PartnerButtonListener(UnknownLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
