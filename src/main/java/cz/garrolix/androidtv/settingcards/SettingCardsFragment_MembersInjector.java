/*
 * Fills the settings fragment's three injected fields: the main bus, the screen manager bus and
 * the debug mode helper. Each field has its own provider, captured at construction. injectMembers
 * asks each provider for a value on every call and passes it to that field's static setter. The
 * setters can also be called one by one with ready instances. They write the fields directly, so
 * those fields must stay visible within this package.
 */
package cz.garrolix.androidtv.settingcards;

import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.util.DebugModeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingCardsFragment_MembersInjector implements MembersInjector<SettingCardsFragment> {
  private final Provider<MainRxBus> mMainRxBusProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  private final Provider<DebugModeUtil> debugModeUtilProvider;

  public SettingCardsFragment_MembersInjector(Provider<MainRxBus> mMainRxBusProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<DebugModeUtil> debugModeUtilProvider) {
    this.mMainRxBusProvider = mMainRxBusProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
    this.debugModeUtilProvider = debugModeUtilProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<SettingCardsFragment> create(
      Provider<MainRxBus> mMainRxBusProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<DebugModeUtil> debugModeUtilProvider) {
    return new SettingCardsFragment_MembersInjector(mMainRxBusProvider, mScreenManagerBusProvider, debugModeUtilProvider);
  }

  /**
   * The three fields are set in a fixed order: main bus, screen manager bus, then debug mode
   * helper. onCreate depends on debugModeUtil being set before createSettings runs.
   */
  @Override
  public void injectMembers(SettingCardsFragment instance) {
    injectMMainRxBus(instance, mMainRxBusProvider.get());
    injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
    injectDebugModeUtil(instance, debugModeUtilProvider.get());
  }

  public static void injectMMainRxBus(SettingCardsFragment instance, MainRxBus mMainRxBus) {
    instance.mMainRxBus = mMainRxBus;
  }

  public static void injectMScreenManagerBus(SettingCardsFragment instance,
      ScreenManagerBus mScreenManagerBus) {
    instance.mScreenManagerBus = mScreenManagerBus;
  }

  public static void injectDebugModeUtil(SettingCardsFragment instance,
      DebugModeUtil debugModeUtil) {
    instance.debugModeUtil = debugModeUtil;
  }
}
