/*
 * Builds an HlsMediaSource for a playlist URI. It loads through the HTTP factory that
 * DashHlsDataSourceFactoryProvider selects at call time.
 */
package cz.garrolix.androidtv.playback.media.exo

import android.net.Uri

import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory

import javax.inject.Inject

class HlsMediaSourceFactory @Inject constructor(
        private val dashHlsDataSourceFactoryProvider: DashHlsDataSourceFactoryProvider
) {

    fun create(uri: Uri): HlsMediaSource {
        // The default parser factory parses master and media playlists without any filtering.
        val playlistParserFactory = DefaultHlsPlaylistParserFactory()
        // The factory is read on each call, so a changed custom API URL preference takes effect
        // for the next source.
        val dataSourceFactory = dashHlsDataSourceFactoryProvider.dataSourceFactory
        return HlsMediaSource.Factory(dataSourceFactory)
                .setPlaylistParserFactory(playlistParserFactory)
                .createMediaSource(uri)
    }
}
