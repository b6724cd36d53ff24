package cz.garrolix.android;

/** Hands the time-shift player's menu button its click handler, the activity. */
public class ButtonSetupRunnable implements Runnable {
	private final TimeShiftActivity activity;

	public ButtonSetupRunnable(TimeShiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cloneButton.setOnClickListener(activity);
	}
}
