package cz.garrolix.android.videoinfo

/**
 * One loaded media chunk: its time range in the media and its measured bitrate (bits per second).
 */
data class ChunkInfo(val mediaStartTimeMs: Long, val mediaEndTimeMs: Long, val bitrate: Long)
