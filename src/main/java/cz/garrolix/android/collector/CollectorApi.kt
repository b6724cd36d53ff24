package cz.garrolix.android.collector

/**
 * Private to this file, so changing it affects only code in this file.
 */
private const val SEND_EACH_FLOW = false
