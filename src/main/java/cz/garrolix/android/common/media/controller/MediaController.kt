package cz.garrolix.android.common.media.controller

private const val DELAY_ON_RETRY_CONNECTION_ACQUIRED = 1000L
/**
 * Same time unit as the other delays in this file is assumed, none is named.
 */
private const val LIVE_TO_TIMESHIFT_TRANSITION_SHIFT = 72000L
private const val DEFAULT_RETRY_DELAY = 1000L
private const val MAX_RETRY_ATTEMPTS = 3
private const val BITRATE_UPDATE_INTERVAL_MS = 1000
