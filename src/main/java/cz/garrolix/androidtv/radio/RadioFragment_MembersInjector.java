/*
 * Sets the four injectable fields of a RadioFragment from providers. It sets the view utility and
 * screen manager bus declared on BaseCardGridFragment through that class's static injectors, then
 * the playback and main buses declared on RadioFragment. Each injectMembers call asks every
 * provider once.
 */
package cz.garrolix.androidtv.radio;

import cz.garrolix.androidtv.fragment.BaseCardGridFragment_MembersInjector;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioFragment_MembersInjector implements MembersInjector<RadioFragment> {
  private final Provider<UpdatableViewUtil> mViewUtilProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<MainRxBus> mMainRxBusProvider;

  /**
   * The argument order must match create and the order used by callers, because the playback bus
   * and main bus providers differ only by type.
   */
  public RadioFragment_MembersInjector(Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<MainRxBus> mMainRxBusProvider) {
    this.mViewUtilProvider = mViewUtilProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.mMainRxBusProvider = mMainRxBusProvider;
  }

  public static MembersInjector<RadioFragment> create(Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<MainRxBus> mMainRxBusProvider) {
    return new RadioFragment_MembersInjector(mViewUtilProvider, mScreenManagerBusProvider, mPlaybackBusProvider, mMainRxBusProvider);
  }

  @Override
  public void injectMembers(RadioFragment instance) {
    // Base-class fields are assigned before the subclass's own fields.
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, mViewUtilProvider.get());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectMMainRxBus(instance, mMainRxBusProvider.get());
  }

  /**
   * These static setters write the fields directly; getPlaybackBus and onViewCreated in
   * RadioFragment read them later.
   */
  public static void injectMPlaybackBus(RadioFragment instance, PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectMMainRxBus(RadioFragment instance, MainRxBus mMainRxBus) {
    instance.mMainRxBus = mMainRxBus;
  }
}
