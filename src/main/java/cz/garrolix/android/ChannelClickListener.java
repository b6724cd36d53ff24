package cz.garrolix.android;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a channel of the grid plays it once the server's time is known (FullscreenActivity's TIME). */
public class ChannelClickListener implements AdapterView.OnItemClickListener {
	private final FullscreenActivity activity;

	public ChannelClickListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.pendingChannel = position;
		FullscreenActivity.session.refresh();
	}
}
