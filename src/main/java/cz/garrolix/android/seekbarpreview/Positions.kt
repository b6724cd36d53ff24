package cz.garrolix.android.seekbarpreview

/**
 * One seek position (ms) and the seek bar's max, as the preview loader receives them.
 */
data class Positions(val currentPositions: Long, val max: Long)
