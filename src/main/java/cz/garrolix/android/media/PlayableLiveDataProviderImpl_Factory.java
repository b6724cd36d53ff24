/*
 * Supplies PlayableLiveDataProviderImpl objects through Dagger's Factory interface. It holds a
 * Provider of TimeInfo, and each get() call takes a TimeInfo from that provider and passes it to
 * newInstance, which calls the constructor directly.
 */
package cz.garrolix.android.media;

import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableLiveDataProviderImpl_Factory implements Factory<PlayableLiveDataProviderImpl> {
  private final Provider<TimeInfo> timeInfoProvider;

  public PlayableLiveDataProviderImpl_Factory(Provider<TimeInfo> timeInfoProvider) {
    this.timeInfoProvider = timeInfoProvider;
  }

  @Override
  public PlayableLiveDataProviderImpl get() {
    // The TimeInfo provider is read again on every call, and this factory keeps no instance, so
    // any reuse depends on the scope of whatever wraps it.
    return newInstance(timeInfoProvider.get());
  }

  public static PlayableLiveDataProviderImpl_Factory create(
      Provider<TimeInfo> timeInfoProvider) {
    return new PlayableLiveDataProviderImpl_Factory(timeInfoProvider);
  }

  public static PlayableLiveDataProviderImpl newInstance(TimeInfo timeInfo) {
    return new PlayableLiveDataProviderImpl(timeInfo);
  }
}
