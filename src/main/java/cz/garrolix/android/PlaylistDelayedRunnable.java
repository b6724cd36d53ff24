package cz.garrolix.android;

/** A while after the channel grid is up, today's programmes are loaded (FullscreenActivity's GETEPG). */
public class PlaylistDelayedRunnable implements Runnable {
	private final FullscreenActivity activity;

	public PlaylistDelayedRunnable(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FullscreenActivity.session.getEpg(null);
	}
}
