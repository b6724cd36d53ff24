/*
 * Builds ExoPlayer HTTP DRM license callbacks for a given license URL. All of them share the one
 * injected HTTP data source factory, so their license requests use the same HTTP setup.
 */
package cz.garrolix.android.mobile.media.player.exo;

import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import javax.inject.Inject;

public class HttpMediaDrmCallbackFactory {

    private final DefaultHttpDataSource.Factory mDefaultHttpDataSourceFactory;

    @Inject
    public HttpMediaDrmCallbackFactory(DefaultHttpDataSource.Factory defaultHttpDataSourceFactory) {
        mDefaultHttpDataSourceFactory = defaultHttpDataSourceFactory;
    }

    /**
     * Returns a new callback on every call, with licenseUrl passed through as given.
     */
    public HttpMediaDrmCallback create(String licenseUrl) {
        return new HttpMediaDrmCallback(licenseUrl, mDefaultHttpDataSourceFactory);
    }
}
