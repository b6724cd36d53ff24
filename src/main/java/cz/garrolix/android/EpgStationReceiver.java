package cz.garrolix.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The broadcast "zobraz_epg_stanice" opens the EPG at a channel (extra "channel", its index) and selects its first programme. */
public class EpgStationReceiver extends BroadcastReceiver {
	private final EPGActivity activity;

	public EpgStationReceiver(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.highlightedTridaLast = activity.highlightedTridaNow;
		activity.highlightedPoradLast = activity.highlightedPoradNow;
		activity.highlightedTridaNow = intent.getIntExtra("channel", 0);
		activity.highlightedPoradNow = 0;
		activity.showSelectedProgram();
		MainActivity.selectSection(MainScreen.EPG);
	}
}
