package cz.garrolix.android;

/** Told when an EPGScrollView has stopped scrolling. */
public interface ScrollStoppedListener {
	void onScrollStopped();
}
