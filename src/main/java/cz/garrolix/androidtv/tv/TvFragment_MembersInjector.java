/*
 * Sets the four injected fields of TvFragment. The view utility and screen manager bus are
 * declared on BaseCardGridFragment; the playback and main buses are declared on TvFragment. Each
 * provider is asked for one value per injectMembers call, and the result is assigned straight to a
 * package-visible field. The static inject methods allow the same assignments without an injector
 * instance.
 */
package cz.garrolix.androidtv.tv;

import cz.garrolix.androidtv.fragment.BaseCardGridFragment_MembersInjector;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvFragment_MembersInjector implements MembersInjector<TvFragment> {
  private final Provider<UpdatableViewUtil> mViewUtilProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<MainRxBus> mMainRxBusProvider;

  public TvFragment_MembersInjector(Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<MainRxBus> mMainRxBusProvider) {
    this.mViewUtilProvider = mViewUtilProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.mMainRxBusProvider = mMainRxBusProvider;
  }

  public static MembersInjector<TvFragment> create(
      Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<MainRxBus> mMainRxBusProvider) {
    return new TvFragment_MembersInjector(mViewUtilProvider, mScreenManagerBusProvider, mPlaybackBusProvider, mMainRxBusProvider);
  }

  @Override
  public void injectMembers(TvFragment instance) {
    // Base-class fields go through BaseCardGridFragment's static injectors because they are
    // declared on that class.
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, mViewUtilProvider.get());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
    // getPlaybackBus returns mPlaybackBus to the channel grid parent, which receives null unless
    // this assignment has run.
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    // mMainRxBus is what TvFragment posts to in onViewCreated and onDestroyView, so it must be set
    // before those callbacks run.
    injectMMainRxBus(instance, mMainRxBusProvider.get());
  }

  public static void injectMPlaybackBus(TvFragment instance, PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectMMainRxBus(TvFragment instance, MainRxBus mMainRxBus) {
    instance.mMainRxBus = mMainRxBus;
  }
}
