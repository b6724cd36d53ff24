package cz.garrolix.android;

/** Once the time-shift player's surface exists, the stream is asked for (its SHIFT starts the playing). */
public class SurfaceReadyRunnable implements Runnable {
	private final TimeShiftActivity activity;

	public SurfaceReadyRunnable(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.session.requestShift();
	}
}
