/*
 * Builds a DashMediaSource for a manifest URI. It loads through whichever HTTP factory
 * DashHlsDataSourceFactoryProvider picks at the moment create is called.
 */
package cz.garrolix.androidtv.playback.media.exo

import android.net.Uri

import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser

import javax.inject.Inject

class DashMediaSourceFactory @Inject constructor(
        private val dashHlsDataSourceFactoryProvider: DashHlsDataSourceFactoryProvider
) {

    fun create(uri: Uri): DashMediaSource {
        // With null stream keys, FilteringManifestParser returns the parsed manifest unfiltered,
        // so every representation in it stays available.
        val manifestParser = FilteringManifestParser(DashManifestParser(), null)
        // The factory is fetched on each call rather than cached, so a change to the custom API
        // URL preference is picked up by the next source.
        val dataSourceFactory = dashHlsDataSourceFactoryProvider.dataSourceFactory
        return DashMediaSource.Factory(dataSourceFactory)
                .setManifestParser(manifestParser)
                .createMediaSource(uri)
    }

}
