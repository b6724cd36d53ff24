/*
 * Dagger factory for DebugMediaSourceListener. get() asks the stored provider for a ChunkInfoCache
 * and passes it to newInstance(), so each call builds a new listener. create() only wraps the
 * provider, and newInstance() is the plain constructor call, usable without Dagger.
 */
package cz.garrolix.androidtv.playback.media;

import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMediaSourceListener_Factory implements Factory<DebugMediaSourceListener> {
  private final Provider<ChunkInfoCache> chunkInfoCacheProvider;

  public DebugMediaSourceListener_Factory(Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    this.chunkInfoCacheProvider = chunkInfoCacheProvider;
  }

  @Override
  public DebugMediaSourceListener get() {
    // Whether listeners from separate get() calls share one cache depends on what the provider
    // returns.
    return newInstance(chunkInfoCacheProvider.get());
  }

  public static DebugMediaSourceListener_Factory create(
      Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    return new DebugMediaSourceListener_Factory(chunkInfoCacheProvider);
  }

  public static DebugMediaSourceListener newInstance(ChunkInfoCache chunkInfoCache) {
    return new DebugMediaSourceListener(chunkInfoCache);
  }
}
