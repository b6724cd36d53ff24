package cz.garrolix.android;

/** Run once an EPGScrollView has not scrolled for its delay: tells its listener. */
public class EPGScrollStopTask implements Runnable {
	private final EPGScrollView view;

	public EPGScrollStopTask(EPGScrollView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.onScrollStoppedListener != null) {
			view.onScrollStoppedListener.onScrollStopped();
		}
	}
}
