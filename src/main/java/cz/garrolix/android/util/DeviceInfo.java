package cz.garrolix.android.util;

import android.content.Context;

/**
 * The device as the oldest screens' API client knows it: its id (the one Security gives the newer
 * screens) and the application context the client works in.
 */
public final class DeviceInfo {
	private static DeviceInfo instance;
	public final Context context;

	private DeviceInfo(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized DeviceInfo getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}

	/** The instance the last getInstance(Context) gave. */
	public static synchronized DeviceInfo getInstance() {
		return instance;
	}

	public String getDeviceId() {
		return Security.getInstance(context).getUuid();
	}
}
