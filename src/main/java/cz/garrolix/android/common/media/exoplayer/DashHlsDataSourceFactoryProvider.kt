/*
 * Chooses between two injected HTTP data source factories using a named Boolean flag; both
 * factories are built before construction, and each call only returns one of them.
 */
package cz.garrolix.android.common.media.exoplayer

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import javax.inject.Inject
import javax.inject.Named

class DashHlsDataSourceFactoryProvider @Inject constructor(
    @Named("useUnsafeDataSourceFactory") private val useUnsafeDataSourceFactory: Boolean,
    private val defaultHttpDataSourceFactory: DefaultHttpDataSource.Factory,
    private val okHttpDataSourceFactory: OkHttpDataSource.Factory
) {
    /**
     * True returns the OkHttp-backed factory and false the default HTTP one; the flag is fixed per
     * instance, so every call returns the same factory.
     */
    fun getDataSourceFactory(): DataSource.Factory = if (useUnsafeDataSourceFactory) {
        okHttpDataSourceFactory
    } else {
        defaultHttpDataSourceFactory
    }
}
