/*
 * Chooses the HTTP data source factory for DASH and HLS streams. The OkHttp-backed factory is used
 * when a custom API URL is set in preferences, and the default HTTP factory otherwise. The
 * preference is read again on each access, so a changed setting applies to media sources created
 * after the change.
 */
package cz.garrolix.androidtv.playback.media.exo

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import cz.garrolix.androidtv.util.PreferenceUtil2

import javax.inject.Inject

class DashHlsDataSourceFactoryProvider @Inject constructor(
        private val preferenceUtil2: PreferenceUtil2,
        private val defaultHttpDataSourceFactory: DefaultHttpDataSourceFactory,
        private val okHttpDataSourceFactory: OkHttpDataSourceFactory
) {

    val dataSourceFactory: DataSource.Factory
        get() = if (preferenceUtil2.hasCustomApiUrl())
                    okHttpDataSourceFactory
                else
                    defaultHttpDataSourceFactory
}
