/*
 * Dagger MembersInjector for PvrGridFragment. It sets the two fields inherited from
 * BaseCardGridFragment through that class's static injector methods, then sets the fragment's own
 * MainRxBus field. Every value comes from a provider held since construction.
 */
package cz.garrolix.androidtv.pvr;

import cz.garrolix.androidtv.fragment.BaseCardGridFragment_MembersInjector;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PvrGridFragment_MembersInjector implements MembersInjector<PvrGridFragment> {
  private final Provider<UpdatableViewUtil> mViewUtilProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  private final Provider<MainRxBus> mMainRxBusProvider;

  public PvrGridFragment_MembersInjector(Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<MainRxBus> mMainRxBusProvider) {
    this.mViewUtilProvider = mViewUtilProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
    this.mMainRxBusProvider = mMainRxBusProvider;
  }

  public static MembersInjector<PvrGridFragment> create(
      Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<MainRxBus> mMainRxBusProvider) {
    return new PvrGridFragment_MembersInjector(mViewUtilProvider, mScreenManagerBusProvider, mMainRxBusProvider);
  }

  @Override
  public void injectMembers(PvrGridFragment instance) {
    // Base class fields are set before the subclass field, so injection runs from the base class
    // down.
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, mViewUtilProvider.get());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
    injectMMainRxBus(instance, mMainRxBusProvider.get());
  }

  public static void injectMMainRxBus(PvrGridFragment instance, MainRxBus mMainRxBus) {
    // Direct assignment needs mMainRxBus to stay non-private and this class to stay in the
    // fragment's package.
    instance.mMainRxBus = mMainRxBus;
  }
}
