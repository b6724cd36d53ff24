/*
 * Dagger factory that builds a ProgramAdapter from a StyledResourceProvider and a PlaybackQueue.
 * get resolves both providers on every call and passes them to newInstance, so each call yields a
 * new adapter. create wraps the providers for generated component code, and newInstance lets
 * callers build an adapter from values they already hold.
 */
package cz.garrolix.android.adapter;

import cz.garrolix.android.common.media.queue.PlaybackQueue;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramAdapter_Factory implements Factory<ProgramAdapter> {
  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<PlaybackQueue> playbackQueueProvider;

  public ProgramAdapter_Factory(Provider<StyledResourceProvider> styledResourceProvider,
      Provider<PlaybackQueue> playbackQueueProvider) {
    this.styledResourceProvider = styledResourceProvider;
    this.playbackQueueProvider = playbackQueueProvider;
  }

  @Override
  public ProgramAdapter get() {
    // Providers are resolved in parameter order, styled resources first, so a failing provider
    // stops construction before the adapter exists.
    return newInstance(styledResourceProvider.get(), playbackQueueProvider.get());
  }

  public static ProgramAdapter_Factory create(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<PlaybackQueue> playbackQueueProvider) {
    return new ProgramAdapter_Factory(styledResourceProvider, playbackQueueProvider);
  }

  public static ProgramAdapter newInstance(StyledResourceProvider styledResourceProvider,
      PlaybackQueue playbackQueue) {
    return new ProgramAdapter(styledResourceProvider, playbackQueue);
  }
}
