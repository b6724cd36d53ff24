/*
 * Fills thirteen fields of an already created ChannelsDrawerFragment from thirteen Providers
 * stored at construction. create() calls the constructor and returns the injector as a
 * MembersInjector. injectMembers() then calls get() once on each Provider and writes each result
 * into its field through a matching static method. Those static methods are public, so one field
 * can also be set on its own from a value already in hand.
 */
package cz.garrolix.android.fragment;

import android.view.inputmethod.InputMethodManager;

import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsDrawerFragment_MembersInjector implements MembersInjector<ChannelsDrawerFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * Unlike most fields here, the name has no Provider suffix, yet it holds a Provider whose get()
   * yields a StyledResourceProvider.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider;

  private final Provider<InputMethodManager> mInputMethodManagerProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  /**
   * Supplies the ScheduledTask stored in the fragment's mHideDrawersTask field; the binding that
   * feeds this Provider decides which task it is.
   */
  private final Provider<ScheduledTask> mHideDrawersTaskProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * Holds a Provider of StringProvider; calling get() yields the StringProvider itself, which
   * injectStringProvider stores.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<SearchAdapter> searchAdapterProvider;

  /**
   * All thirteen parameter types differ, so passing two Providers in the wrong order fails to
   * compile instead of injecting the wrong object.
   */
  public ChannelsDrawerFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ScheduledTask> mHideDrawersTaskProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<StringProvider> stringProvider,
      Provider<SearchAdapter> searchAdapterProvider) {
    // Only references are stored; no Provider is asked for a value until injectMembers runs.
    this.mainRxBusProvider = mainRxBusProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mVodCategoryTextListAdapterProvider = mVodCategoryTextListAdapterProvider;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mHideDrawersTaskProvider = mHideDrawersTaskProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.stringProvider = stringProvider;
    this.searchAdapterProvider = searchAdapterProvider;
  }

  public static MembersInjector<ChannelsDrawerFragment> create(
      Provider<MainRxBus> mainRxBusProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ScheduledTask> mHideDrawersTaskProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<StringProvider> stringProvider,
      Provider<SearchAdapter> searchAdapterProvider) {
    // Arguments go to the constructor in the same order as its parameters, which is also the order
    // of the fields.
    return new ChannelsDrawerFragment_MembersInjector(mainRxBusProvider, accountInfoProvider, mStyledResourceProvider, mVodCategoryTextListAdapterProvider, mInputMethodManagerProvider, mAppPreferencesProvider, mFlavorCustomizationsProvider, mHideDrawersTaskProvider, playableFactoryProvider, pinInfoProvider, timeInfoProvider, stringProvider, searchAdapterProvider);
  }

  @Override
  public void injectMembers(ChannelsDrawerFragment instance) {
    // Fields are set in declaration order with one get() each. If a get() throws, the fields
    // before it keep their new values and the rest stay as they were.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectMVodCategoryTextListAdapter(instance, mVodCategoryTextListAdapterProvider.get());
    // The InputMethodManager comes from a Provider like every other value, so this injector never
    // looks it up from a Context itself.
    injectMInputMethodManager(instance, mInputMethodManagerProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    injectMHideDrawersTask(instance, mHideDrawersTaskProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectStringProvider(instance, stringProvider.get());
    // searchAdapter is written last, so fragment code that relies on all thirteen fields must run
    // after injectMembers returns.
    injectSearchAdapter(instance, searchAdapterProvider.get());
  }

  /**
   * Each static inject method is a bare field assignment with no null check, so a null argument
   * leaves the field null. The fields must be non-private and reachable from this package.
   */
  public static void injectMainRxBus(ChannelsDrawerFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  public static void injectAccountInfo(ChannelsDrawerFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectMStyledResourceProvider(ChannelsDrawerFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    // The field and the parameter share the name mStyledResourceProvider, but the value is the
    // StyledResourceProvider itself, not a Provider.
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMVodCategoryTextListAdapter(ChannelsDrawerFragment instance,
      VodCategoryTextListAdapter mVodCategoryTextListAdapter) {
    instance.mVodCategoryTextListAdapter = mVodCategoryTextListAdapter;
  }

  public static void injectMInputMethodManager(ChannelsDrawerFragment instance,
      InputMethodManager mInputMethodManager) {
    instance.mInputMethodManager = mInputMethodManager;
  }

  public static void injectMAppPreferences(ChannelsDrawerFragment instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMFlavorCustomizations(ChannelsDrawerFragment instance,
      FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  public static void injectMHideDrawersTask(ChannelsDrawerFragment instance,
      ScheduledTask mHideDrawersTask) {
    // Replaces any task already in mHideDrawersTask without stopping it; this method only swaps
    // the reference.
    instance.mHideDrawersTask = mHideDrawersTask;
  }

  public static void injectPlayableFactory(ChannelsDrawerFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  public static void injectPinInfo(ChannelsDrawerFragment instance, PinInfo pinInfo) {
    // Calling this after injectMembers overwrites the value injectMembers wrote, since nothing
    // guards against a second assignment.
    instance.pinInfo = pinInfo;
  }

  public static void injectTimeInfo(ChannelsDrawerFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectStringProvider(ChannelsDrawerFragment instance,
      StringProvider stringProvider) {
    // Stores a StringProvider, not a Provider; the Provider field with the same name exists only
    // in this injector.
    instance.stringProvider = stringProvider;
  }

  public static void injectSearchAdapter(ChannelsDrawerFragment instance,
      SearchAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }
}
