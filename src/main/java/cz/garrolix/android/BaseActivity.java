package cz.garrolix.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import cz.garrolix.android.data.Channel;

/** The screens that start playback: a channel live, a programme of the EPG in time shift. */
public class BaseActivity extends Activity {

	/**
	 * Plays a channel in PlayerActivity when the built-in player is chosen in the settings
	 * ("internalPlayer"), else in the video player the device chooses.
	 */
	public void playChannel(Channel channel) {
		if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("internalPlayer", false)) {
			Intent player = new Intent(this, PlayerActivity.class);
			player.putExtra("currentChannel", channel.name);
			startActivity(player);
		}
		else {
			Intent player = new Intent(Intent.ACTION_VIEW);
			player.setDataAndType(Uri.parse(channel.url), "video/*");
			startActivity(player);
		}
	}

	/** Plays the programme whose time-shift stream the EPG store got last in TimeShiftActivity. */
	public void playTimeShift() {
		cz.garrolix.android.session.ChannelManager.getInstance().start(
				cz.garrolix.android.data.ChannelManager.getInstance().shiftInfo);
		startActivity(new Intent(this, TimeShiftActivity.class));
	}
}
