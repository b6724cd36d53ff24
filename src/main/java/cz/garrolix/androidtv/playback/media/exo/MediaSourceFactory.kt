/*
 * Dispatches on an ExoPlayer content type constant to the DASH, HLS or progressive factory. All
 * three builders share one create(uri) shape, so the caller needs only the URI and its type.
 */
package cz.garrolix.androidtv.playback.media.exo

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.MediaSource

import javax.inject.Inject

class MediaSourceFactory @Inject constructor(
        private val dashMediaSourceFactory: DashMediaSourceFactory,
        private val hlsMediaSourceFactory: HlsMediaSourceFactory,
        private val extractorMediaSourceFactory: ExtractorMediaSourceFactory
) {

    fun createMediaSource(uri: Uri, type: Int): MediaSource {
        // Only the three constants listed are handled. For example, C.TYPE_SS reaches the else
        // branch and throws IllegalStateException, so callers must pass a supported type.
        return when (type) {
                C.TYPE_DASH -> dashMediaSourceFactory.create(uri)
                C.TYPE_HLS -> hlsMediaSourceFactory.create(uri)
                C.TYPE_OTHER -> extractorMediaSourceFactory.create(uri)
                else -> throw IllegalStateException("Unsupported type: $type")
            }
    }
}
