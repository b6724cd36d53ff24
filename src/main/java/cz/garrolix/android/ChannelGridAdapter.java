/*
 * Gives a grid the list of TV channels, building one vertical cell per channel with a logo from
 * the activity's shared loader above a text label. The list is fetched once in the constructor,
 * and count, items and views all index that same list. Each call to getView reads both label
 * settings again.
 */
package cz.garrolix.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.garrolix.android.data.Channel;

import java.util.List;

/**
 * The channel grid of FullscreenActivity: a logo per TV channel, with its number and name under it
 * when the settings show them ("CislaProgramu", "NazvyProgramu").
 */
public class ChannelGridAdapter extends BaseAdapter {
	private final FullscreenActivity activity;
	private final Context context;
	private final List<Channel> channels;

	public ChannelGridAdapter(FullscreenActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		// This list is taken only once, so positions stay tied to it for the adapter's whole life.
		this.channels = cz.garrolix.android.data.ChannelManager.getInstance().getChannels("tv");
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Channel getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Channel channel = channels.get(position);
		// convertView is never reused, so every call builds a fresh cell and its child views.
		LinearLayout item = new LinearLayout(activity);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView logo = new ImageView(activity);
		logo.setAdjustViewBounds(true);
		logo.setBackgroundColor(0xFFFFFFFF);
		FullscreenActivity.logoLoader.loadImage(channel.logoUrl, logo,
				context.getResources().getDrawable(R.drawable.invisible));
		// The logo fills the cell's width at a fixed height of 120 pixels.
		item.addView(logo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
		TextView label = new TextView(activity);
		label.setTextColor(0xFFFFFFFF);
		label.setGravity(Gravity.CENTER_HORIZONTAL);
		// Numbers are one-based. With both settings on, position 2 with name X reads "3 X". With
		// only numbers on it reads "3 " with a trailing space.
		String text = prefs.getBoolean("CislaProgramu", false) ? (position + 1) + " " : "";
		label.setText(text + (prefs.getBoolean("NazvyProgramu", false) ? channel.name : ""));
		item.addView(label);
		return item;
	}
}
