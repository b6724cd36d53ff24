/*
 * Dagger MembersInjector that fills the two @Inject fields of BaseCardGridFragment from their
 * providers. It writes the package-private fields directly, which requires it to live in the same
 * package. The static inject methods let each field be set on its own, and injectMembers calls
 * both, in field order.
 */
package cz.garrolix.androidtv.fragment;

import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCardGridFragment_MembersInjector implements MembersInjector<BaseCardGridFragment> {
  private final Provider<UpdatableViewUtil> mViewUtilProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  public BaseCardGridFragment_MembersInjector(Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    this.mViewUtilProvider = mViewUtilProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
  }

  public static MembersInjector<BaseCardGridFragment> create(
      Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    return new BaseCardGridFragment_MembersInjector(mViewUtilProvider, mScreenManagerBusProvider);
  }

  @Override
  public void injectMembers(BaseCardGridFragment instance) {
    // Each call asks the providers again; whether that yields a new instance depends on how their
    // bindings are scoped.
    injectMViewUtil(instance, mViewUtilProvider.get());
    injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
  }

  public static void injectMViewUtil(BaseCardGridFragment instance, UpdatableViewUtil mViewUtil) {
    instance.mViewUtil = mViewUtil;
  }

  public static void injectMScreenManagerBus(BaseCardGridFragment instance,
      ScreenManagerBus mScreenManagerBus) {
    instance.mScreenManagerBus = mScreenManagerBus;
  }
}
