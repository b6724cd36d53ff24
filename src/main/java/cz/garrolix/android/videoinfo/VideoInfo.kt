package cz.garrolix.android.videoinfo

/**
 * What the debug overlay shows of the playing video. -1 marks an unknown bitrate or buffer.
 */
data class VideoInfo(val width: Int, val height: Int, val bitrate: Long, val bufferRemainingSeconds: Int)
