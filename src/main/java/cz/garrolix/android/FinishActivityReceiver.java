/*
 * Ends the FullscreenActivity it was built with whenever a broadcast reaches it.
 */
package cz.garrolix.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The broadcast "finish_activity_seznam" closes the channel grid. */
public class FinishActivityReceiver extends BroadcastReceiver {
	private final FullscreenActivity activity;

	public FinishActivityReceiver(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent and context are ignored, so any broadcast delivered here finishes the
		// activity.
		activity.finish();
	}
}
