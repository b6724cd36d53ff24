/*
 * Adapts MediaModule.provideChunkInfoCache to Dagger's Factory interface. get() and the static
 * helper both call the module method and reject a null result. Nothing is cached here, so every
 * get() returns a new cache sized by the module's constant.
 */
package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideChunkInfoCacheFactory implements Factory<ChunkInfoCache> {
  private final MediaModule module;

  public MediaModule_ProvideChunkInfoCacheFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public ChunkInfoCache get() {
    return provideChunkInfoCache(module);
  }

  public static MediaModule_ProvideChunkInfoCacheFactory create(MediaModule module) {
    return new MediaModule_ProvideChunkInfoCacheFactory(module);
  }

  public static ChunkInfoCache provideChunkInfoCache(MediaModule instance) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideChunkInfoCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
