package cz.garrolix.android;

/** The sections MainActivity.selectSection switches between. */
public enum MainScreen {
	PLAYLIST, EPG, SETTINGS
}
