package cz.garrolix.android;

import android.view.View;

/** The play button of the programme details plays the programme from its start (time shift). */
public class PlayEventClickListener implements View.OnClickListener {
	private final EPGActivity activity;

	public PlayEventClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.epgDlg.dismiss();
		EPGActivity.epgStore.refresh();
		EPGActivity.epgStore.requestPlay(activity.buttonLoad, EPGActivity.epgStore.selectedEvent.id);
	}
}
