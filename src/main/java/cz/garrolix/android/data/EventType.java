package cz.garrolix.android.data;

/** What the last answer of the EPG store was about. */
public enum EventType {
	CONNECTION, EPGEVENT, GETEPG, SHIFT, TIME
}
