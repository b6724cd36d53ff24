/*
 * Assembles a MediaSourceFactory from three per-format factories: DASH, HLS and the
 * extractor-based one. On get() each of the three providers is resolved, and those providers in
 * turn build their own dependencies. In the classes shown, the DASH and HLS factories both pull a
 * DashHlsDataSourceFactoryProvider, and the extractor factory pulls a DefaultDataSourceFactory. A
 * new MediaSourceFactory is built on each call.
 */
package cz.garrolix.androidtv.playback.media.exo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSourceFactory_Factory implements Factory<MediaSourceFactory> {
  private final Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider;

  private final Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider;

  private final Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider;

  public MediaSourceFactory_Factory(Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider) {
    this.dashMediaSourceFactoryProvider = dashMediaSourceFactoryProvider;
    this.hlsMediaSourceFactoryProvider = hlsMediaSourceFactoryProvider;
    this.extractorMediaSourceFactoryProvider = extractorMediaSourceFactoryProvider;
  }

  @Override
  public MediaSourceFactory get() {
    // Resolving the three providers here builds the whole chain below this object; for example,
    // two calls with unscoped providers give two separate DASH factories.
    return newInstance(dashMediaSourceFactoryProvider.get(), hlsMediaSourceFactoryProvider.get(), extractorMediaSourceFactoryProvider.get());
  }

  public static MediaSourceFactory_Factory create(
      Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider) {
    return new MediaSourceFactory_Factory(dashMediaSourceFactoryProvider, hlsMediaSourceFactoryProvider, extractorMediaSourceFactoryProvider);
  }

  public static MediaSourceFactory newInstance(DashMediaSourceFactory dashMediaSourceFactory,
      HlsMediaSourceFactory hlsMediaSourceFactory,
      ExtractorMediaSourceFactory extractorMediaSourceFactory) {
    // Argument order matters here: DASH, then HLS, then extractor, matching the MediaSourceFactory
    // constructor.
    return new MediaSourceFactory(dashMediaSourceFactory, hlsMediaSourceFactory, extractorMediaSourceFactory);
  }
}
