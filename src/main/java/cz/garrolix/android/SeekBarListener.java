package cz.garrolix.android;

import android.widget.SeekBar;

/** Moving the time-shift seek bar (a minute a step) shows its time; letting it go plays from there. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private final TimeShiftActivity activity;

	public SeekBarListener(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		new UpdateRunnable(activity).run();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.position = seekBar.getProgress() * 60;
		activity.session.requestShift();
	}
}
