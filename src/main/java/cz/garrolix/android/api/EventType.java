package cz.garrolix.android.api;

/** The request a response of the API client answers; CONNECTION when the server was not reached. */
public enum EventType {
	CONNECTION, GETEPG, GETVERSION, LOGIN, PLAYLIST, TIME
}
