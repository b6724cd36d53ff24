package cz.garrolix.android;

import android.os.CountDownTimer;

/** Moves the time-shift seek bar on by a minute each minute of playing; at the end the player closes. */
public class ShiftCountdownTimer extends CountDownTimer {
	private final TimeShiftActivity activity;
	private final long duration;

	public ShiftCountdownTimer(TimeShiftActivity activity, long millisInFuture, long countDownInterval, long duration) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.duration = duration;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The first tick comes at the start.
		if (millisUntilFinished < duration * 1000) {
			activity.seekBar.incrementProgressBy(1);
		}
	}

	@Override
	public void onFinish() {
		activity.releasePlayer();
		activity.finish();
	}
}
