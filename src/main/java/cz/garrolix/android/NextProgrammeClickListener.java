package cz.garrolix.android;

import android.view.View;

/** The next programme button of the EPG selects the next programme of the channel. */
public class NextProgrammeClickListener implements View.OnClickListener {
	private final EPGActivity activity;

	public NextProgrammeClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int count = EPGActivity.epgStore.getChannels("tv").get(activity.highlightedTridaNow).programmes.size();
		if (activity.highlightedPoradNow + 1 < count) {
			activity.highlightedTridaLast = activity.highlightedTridaNow;
			activity.highlightedPoradLast = activity.highlightedPoradNow;
			activity.highlightedPoradNow++;
			activity.showSelectedProgram();
		}
	}
}
