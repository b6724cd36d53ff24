/*
 * Supplies media-playback objects for dependency injection. It provides a load control with fixed
 * buffer and allocator settings, a track selector with adaptive selection, three data source
 * factories that all send USER_AGENT, a Handler, and a chunk-info cache. Methods marked @Singleton
 * yield one shared instance per component. The chunk cache and the track selector are unscoped, so
 * every injection gets a new one. No provider calls another; the constants below are their only
 * shared input.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import cz.garrolix.android.videoinfo.ChunkInfoCache;
import cz.garrolix.androidtv.repository.MiscRepository;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class MediaModule {

    /**
     * All three data source factories send this value, so changing it changes the agent string on
     * every HTTP request they create.
     */
    public static final String USER_AGENT =
            "Exoplayer: " +
            ";" +
            " AndroidTV10119";

    private static final boolean DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS = true;
    /**
     * Buffer bounds in milliseconds: the load control aims to keep between 30000 and 60000 ms (30
     * to 60 seconds) of media loaded ahead of the playhead.
     */
    private static final int MIN_BUFFER_MS = 30000;
    private static final int MAX_BUFFER_MS = 60000;
    /**
     * Playback starts once 500 ms is buffered, but after a stall it waits until 5000 ms is
     * buffered before resuming.
     */
    private static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 500;
    private static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    /**
     * The value -1 sets no fixed byte target, so the load control derives one from the selected
     * tracks.
     */
    private static final int DEFAULT_TARGET_BUFFER_BYTES = -1;
    /**
     * Passed to DefaultAllocator as the size in bytes of each allocation segment.
     */
    private static final int ALLOCATOR_SIZE_MB = 98304;
    private static final int CHUNK_INFO_CACHE_ITEMS = 20;

    public MediaModule() {
    }

    @Provides
    ChunkInfoCache provideChunkInfoCache()
    {
        return new ChunkInfoCache(CHUNK_INFO_CACHE_ITEMS);
    }

    @Provides
    @Singleton
    @Named("exoPlayerHandler")
    Handler provideExoPlayerHandler()
    {
        // A no-argument Handler binds to the Looper of the thread that creates it. As a singleton,
        // that is the thread of the first request, and creation fails if that thread has no
        // Looper.
        return new Handler();
    }

    @Provides
    @Singleton
    LoadControl provideLoadControl() {
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // trimOnReset is true, so unused segments are released when the load control resets, and
        // an initial count of 0 preallocates nothing. Because the prioritize flag is true, the
        // time bounds above take precedence over the byte target.
        return builder.setAllocator(new DefaultAllocator(true, ALLOCATOR_SIZE_MB, 0))
                .setBufferDurationsMs(MIN_BUFFER_MS,
                        MAX_BUFFER_MS,
                        DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .setTargetBufferBytes(DEFAULT_TARGET_BUFFER_BYTES)
                .setPrioritizeTimeOverSizeThresholds(DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS).createDefaultLoadControl();
    }

    @Provides
    DefaultTrackSelector provideTrackSelector() {
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(factory);

        return trackSelector;
    }

    @Provides
    @Singleton
    DefaultHttpDataSourceFactory provideDefaultHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(USER_AGENT);
    }

    @Provides
    @Singleton
    OkHttpDataSourceFactory provideOkHttpDataSourceFactory() {
        // The OkHttp client is fetched once, when this singleton is first built, and the factory
        // reuses it for every data source it creates.
        return new OkHttpDataSourceFactory(MiscRepository.getCustomApiUrlOkHttpClient(), USER_AGENT);
    }

    @Provides
    @Singleton
    DefaultDataSourceFactory provideDefaultDataSourceFactory(Context context) {
        // Built with a Context, this factory can open local files, assets and content URIs as well
        // as HTTP, and it applies USER_AGENT to the HTTP requests.
        return new DefaultDataSourceFactory(context, USER_AGENT);
    }
}
