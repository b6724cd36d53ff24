package cz.garrolix.android;

import android.view.View;

/** The previous programme button of the EPG selects the previous programme of the channel. */
public class PreviousProgrammeClickListener implements View.OnClickListener {
	private final EPGActivity activity;

	public PreviousProgrammeClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.highlightedPoradNow > 0) {
			activity.highlightedTridaLast = activity.highlightedTridaNow;
			activity.highlightedPoradLast = activity.highlightedPoradNow;
			activity.highlightedPoradNow--;
			activity.showSelectedProgram();
		}
	}
}
