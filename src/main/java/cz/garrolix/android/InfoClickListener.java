package cz.garrolix.android;

import android.app.ProgressDialog;
import android.view.View;

import cz.garrolix.android.data.Programme;

/** The info button of the EPG loads the details of the selected programme (shown on EPGEVENT). */
public class InfoClickListener implements View.OnClickListener {
	private final EPGActivity activity;

	public InfoClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.cas_value.getText().length() != 0) {
			Programme programme = EPGActivity.epgStore.getChannels("tv").get(activity.highlightedTridaNow)
					.programmes.get(activity.highlightedPoradNow);
			activity.dialog = ProgressDialog.show(activity, "", "Stahování EPG...");
			EPGActivity.epgStore.loadEvent(programme.id);
		}
	}
}
