/*
 * Estimates a bitrate for each media chunk as ExoPlayer reports completed loads, and stores it in
 * the injected ChunkInfoCache keyed by the chunk's time range. Callers then read it back by
 * playback time through getChunkInfo or empty it through clearChunkInfoCache. Only onLoadCompleted
 * does work, and the other listener callbacks are empty.
 */
package cz.garrolix.androidtv.playback.media

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener

import cz.garrolix.android.videoinfo.ChunkInfo
import cz.garrolix.android.videoinfo.ChunkInfoCache

import java.io.IOException

import javax.inject.Inject

/**
 * Debug listener for MediaSource.
 */
class DebugMediaSourceListener @Inject constructor(
        private val chunkInfoCache: ChunkInfoCache
) : MediaSourceEventListener {

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val mediaStartTimeMs = mediaLoadData.mediaStartTimeMs
        val mediaEndTimeMs = mediaLoadData.mediaEndTimeMs
        val bytesLoaded = loadEventInfo.bytesLoaded

        // ExoPlayer reports unknown media times with C.TIME_UNSET, which is negative. Loads with
        // no known time range, such as manifest or playlist loads, fail this check and are not
        // recorded.
        if (mediaStartTimeMs >= 0 && mediaEndTimeMs > 0) {
            // Duration in milliseconds; an empty range gives 0 and is skipped below.
            val duration = mediaEndTimeMs - mediaStartTimeMs
            // Zero loaded bytes or a zero-length range would give a zero bitrate or a division by
            // zero, so both are skipped.
            if (bytesLoaded > 0 && duration > 0) {
                // Bits per second, multiplied before dividing. For example, 500000 bytes over 2000
                // ms gives 500000 * 8 * 1000 / 2000 = 2000000.
                val bitRate = bytesLoaded * 8 * 1000 / duration
                // The chunk keeps its start and end times so the cache can later match a playback
                // time that falls inside them.
                chunkInfoCache.add(ChunkInfo(mediaStartTimeMs, mediaEndTimeMs, bitRate))
            }
        }
    }

    /**
     * Delegates entirely to the injected cache.
     */
    fun clearChunkInfoCache() {
        chunkInfoCache.clear()
    }

    /**
     * Returns null when the cache holds nothing for timeMs. Which chunk matches a given time is
     * decided by ChunkInfoCache.
     */
    fun getChunkInfo(timeMs: Long): ChunkInfo? {
        return chunkInfoCache.getChunkInfo(timeMs)
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {

    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {

    }

    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {

    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {

    }

    fun onMediaPeriodCreated(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {

    }

    fun onMediaPeriodReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {

    }

    fun onReadingStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {

    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId, mediaLoadData: MediaLoadData) {

    }
}
