package cz.garrolix.android;

import android.view.View;

import cz.garrolix.android.data.Programme;

/** The play button of the EPG plays the selected programme from its start (time shift). */
public class PlayClickListener implements View.OnClickListener {
	private final EPGActivity activity;

	public PlayClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.cas_value.getText().length() != 0) {
			Programme programme = EPGActivity.epgStore.getChannels("tv").get(activity.highlightedTridaNow)
					.programmes.get(activity.highlightedPoradNow);
			EPGActivity.epgStore.refresh();
			EPGActivity.epgStore.requestPlay(activity.buttonLoad, programme.id);
		}
	}
}
