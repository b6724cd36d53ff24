package cz.garrolix.android;

import android.os.CountDownTimer;

/**
 * Moves the time-shift seek bar on by a minute each minute of playing; at the end (after the
 * programme's duration) the player closes.
 */
public class ShiftCountdownTimer extends CountDownTimer {
	private final TimeShiftActivity activity;
	/** The first tick comes at the start. */
	private boolean started;

	public ShiftCountdownTimer(TimeShiftActivity activity, long millisInFuture, long countDownInterval, long duration) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (started) {
			activity.seekBar.incrementProgressBy(1);
		}
		started = true;
	}

	@Override
	public void onFinish() {
		activity.releasePlayer();
		activity.finish();
	}
}
