/*
 * Keeps the latest size, bitrate and buffer level, each set separately, and reads them as one
 * VideoInfo; the shared lock stops a snapshot from mixing a new width with an old height.
 */
package cz.garrolix.android.videoinfo

/**
 * Collects the latest values reported by the player, each from its own callback, into one
 * VideoInfo.
 */
class LastVideoInfoContainer {

    private var width = 0
    private var height = 0
    /**
     * -1 means unknown until a value arrives; clear() restores it.
     */
    private var bitrate = -1L
    private var bufferRemainingSeconds = -1

    @Synchronized
    fun clear() {
        width = 0
        height = 0
        bitrate = -1L
        bufferRemainingSeconds = -1
    }

    @Synchronized
    fun setDimensions(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    @Synchronized
    fun setBitrate(bitrate: Long) {
        this.bitrate = bitrate
    }

    @Synchronized
    fun setBufferRemainingSeconds(seconds: Int) {
        bufferRemainingSeconds = seconds
    }

    @Synchronized
    fun getVideoInfo() = VideoInfo(width, height, bitrate, bufferRemainingSeconds)
}
