package cz.garrolix.android;

import android.view.View;
import android.widget.AdapterView;

/** A long tap on a channel of the grid opens the EPG at that channel. */
public class ChannelLongClickListener implements AdapterView.OnItemLongClickListener {
	private final FullscreenActivity activity;

	public ChannelLongClickListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		EPGActivity.casovecislo = position;
		MainActivity.selectSection(MainScreen.EPG);
		return true;
	}
}
