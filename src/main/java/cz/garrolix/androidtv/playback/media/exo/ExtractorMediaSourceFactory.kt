/*
 * Builds a progressive media source for a single file or stream URI, such as MPEG-TS, using custom
 * transport stream extractor flags. It loads through the injected DefaultDataSourceFactory and
 * never consults the custom API URL preference used for DASH and HLS.
 */
package cz.garrolix.androidtv.playback.media.exo

import android.net.Uri

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import javax.inject.Inject

class ExtractorMediaSourceFactory @Inject constructor(
        private val defaultDataSourceFactory: DefaultDataSourceFactory
) {

    fun create(uri: Uri): ProgressiveMediaSource {
        // allow non-IDR keyframes and detect access units
        val extractorsFactory = DefaultExtractorsFactory().setTsExtractorFlags(9)
        // Each call creates a fresh extractors factory, so sources never share extractor settings.
        return ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory)
                .createMediaSource(uri)
    }
}
