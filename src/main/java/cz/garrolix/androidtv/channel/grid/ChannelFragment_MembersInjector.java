/*
 * Injects a ChannelFragment's dependencies for Dagger, and both are fields declared on
 * BaseCardGridFragment. It stores one provider per field, and injectMembers reads each provider
 * once per call and hands the value to the base class's injector methods, so no field declared by
 * ChannelFragment itself is set here.
 */
package cz.garrolix.androidtv.channel.grid;

import cz.garrolix.androidtv.fragment.BaseCardGridFragment_MembersInjector;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<UpdatableViewUtil> mViewUtilProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  public ChannelFragment_MembersInjector(
      Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    this.mViewUtilProvider = mViewUtilProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
  }

  public static MembersInjector<ChannelFragment> create(
      Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    return new ChannelFragment_MembersInjector(mViewUtilProvider, mScreenManagerBusProvider);
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    // Delegates to the base injector's static methods instead of writing the fields directly.
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, mViewUtilProvider.get());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
  }
}
