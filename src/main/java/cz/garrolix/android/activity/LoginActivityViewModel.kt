package cz.garrolix.android.activity

/**
 * File-private, so only declarations in this file can read it.
 */
private const val PAIRING_CHECK_FREQUENCY = 5000L
