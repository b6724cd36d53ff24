/*
 * Dagger members injector for VodFragment that fills three fields, the view utility, the main bus
 * and the screen manager bus, each from its own provider. create and the constructor only store
 * the providers; values are fetched only when injectMembers runs, and a fresh get is made on each
 * call.
 */
package cz.garrolix.androidtv.vod;

import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodFragment_MembersInjector implements MembersInjector<VodFragment> {
  private final Provider<UpdatableViewUtil> mViewUtilProvider;

  private final Provider<MainRxBus> mMainRxBusProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  public VodFragment_MembersInjector(
      Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<MainRxBus> mMainRxBusProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    this.mViewUtilProvider = mViewUtilProvider;
    this.mMainRxBusProvider = mMainRxBusProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
  }

  public static MembersInjector<VodFragment> create(
      Provider<UpdatableViewUtil> mViewUtilProvider,
      Provider<MainRxBus> mMainRxBusProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    return new VodFragment_MembersInjector(
        mViewUtilProvider, mMainRxBusProvider, mScreenManagerBusProvider);
  }

  @Override
  public void injectMembers(VodFragment instance) {
    // The fragment reads mMainRxBus in onViewCreated and mScreenManagerBus on card clicks, both
    // after the injection done in its onCreate.
    injectMViewUtil(instance, mViewUtilProvider.get());
    injectMMainRxBus(instance, mMainRxBusProvider.get());
    injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
  }

  /**
   * These static setters write package-visible fields directly, so none of the injected fields in
   * VodFragment may become private.
   */
  public static void injectMViewUtil(VodFragment instance, UpdatableViewUtil mViewUtil) {
    instance.mViewUtil = mViewUtil;
  }

  public static void injectMMainRxBus(VodFragment instance, MainRxBus mMainRxBus) {
    instance.mMainRxBus = mMainRxBus;
  }

  public static void injectMScreenManagerBus(
      VodFragment instance, ScreenManagerBus mScreenManagerBus) {
    instance.mScreenManagerBus = mScreenManagerBus;
  }
}
