package cz.garrolix.android;

/** Run once an EPGScrollViewHorizontal has not scrolled for its delay: tells its listener. */
public class HorizontalScrollStopTask implements Runnable {
	private final EPGScrollViewHorizontal view;

	public HorizontalScrollStopTask(EPGScrollViewHorizontal view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.onScrollStoppedListenerHorizontal != null) {
			view.onScrollStoppedListenerHorizontal.onHorizontalScrollStopped();
		}
	}
}
