package cz.garrolix.android;

/** Told when an EPGScrollViewHorizontal has stopped scrolling. */
public interface HorizontalScrollStoppedListener {
	void onHorizontalScrollStopped();
}
