package cz.garrolix.android.session;

/** What the last event of the time-shift session was: a stream (SHIFT) or a failed connection. */
public enum EventType {
	CONNECTION, SHIFT
}
