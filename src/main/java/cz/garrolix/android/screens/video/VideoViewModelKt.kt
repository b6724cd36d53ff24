package cz.garrolix.android.screens.video

// delay before hiding the lock (ms)
private const val LOCK_HIDE_DELAY = 300L

// interval for tickling the pin lock while playing (ms)
private const val PIN_LOCK_TICKLE_INTERVAL_WHILE_PLAYING = 5000L

// timing for live program change detection (ms)
private const val LIVE_PROGRAM_CHANGE_DETECTION_TICK = 200L

private const val MODERN_TV_FLAVOR_ID = "modernTV"
