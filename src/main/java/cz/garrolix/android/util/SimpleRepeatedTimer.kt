package cz.garrolix.android.util

/**
 * The period of a check that repeats (the mobile-data warning's), which the debug screen shortens.
 */
class SimpleRepeatedTimer(var intervalMillis: Long)
