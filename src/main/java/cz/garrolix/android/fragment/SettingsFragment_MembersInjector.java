/*
 * Fills the thirteen dependency fields of a SettingsFragment, including android Resources and two
 * String keys, from providers kept since construction. injectMembers takes one value from each
 * provider and passes it to a matching static setter, which assigns the fragment field directly.
 * The setters share no state and can be called one at a time. The two String providers have the
 * same type and differ only by position, so their order in the constructor and in create decides
 * which key lands in which field.
 */
package cz.garrolix.android.fragment;

import android.content.res.Resources;

import cz.garrolix.android.common.media.subtitles.SubtitleConfigurationManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.repository.MiscRepository;
import cz.garrolix.android.repository.SettingsRepository;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Resources> localResourcesProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<FormatSupport> formatSupportProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<ConfigUtil> configUtilProvider;

  private final Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<String> mobileDataWarningsKeyStrProvider;

  private final Provider<String> mScreenOrientationKeyStrProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is obtained until
   * injectMembers runs.
   */
  public SettingsFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Resources> localResourcesProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<FormatSupport> formatSupportProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<ConfigUtil> configUtilProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<String> mobileDataWarningsKeyStrProvider,
      Provider<String> mScreenOrientationKeyStrProvider, Provider<StringProvider> stringProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.localResourcesProvider = localResourcesProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.formatSupportProvider = formatSupportProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.configUtilProvider = configUtilProvider;
    this.subtitleConfigurationManagerProvider = subtitleConfigurationManagerProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.mobileDataWarningsKeyStrProvider = mobileDataWarningsKeyStrProvider;
    this.mScreenOrientationKeyStrProvider = mScreenOrientationKeyStrProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Returns a new injector on each call, typed as the MembersInjector interface, so callers see
   * only injectMembers.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Resources> localResourcesProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<FormatSupport> formatSupportProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<ConfigUtil> configUtilProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<String> mobileDataWarningsKeyStrProvider,
      Provider<String> mScreenOrientationKeyStrProvider, Provider<StringProvider> stringProvider) {
    return new SettingsFragment_MembersInjector(settingsRepositoryProvider, localResourcesProvider, toastFactoryProvider, formatSupportProvider, appPreferencesProvider, preferenceUtil2Provider, restartWrapperProvider, configUtilProvider, subtitleConfigurationManagerProvider, miscRepositoryProvider, mobileDataWarningsKeyStrProvider, mScreenOrientationKeyStrProvider, stringProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Every call asks each provider again, so fragments injected one after another get whatever
    // each provider returns at that moment, whether shared or fresh. Values are assigned in field
    // order. If, say, configUtilProvider.get throws, the first seven fields are already set and
    // the last six are left as they were.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectLocalResources(instance, localResourcesProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectFormatSupport(instance, formatSupportProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectRestartWrapper(instance, restartWrapperProvider.get());
    injectConfigUtil(instance, configUtilProvider.get());
    injectSubtitleConfigurationManager(instance, subtitleConfigurationManagerProvider.get());
    injectMiscRepository(instance, miscRepositoryProvider.get());
    injectMobileDataWarningsKeyStr(instance, mobileDataWarningsKeyStrProvider.get());
    injectMScreenOrientationKeyStr(instance, mScreenOrientationKeyStrProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectSettingsRepository(SettingsFragment instance,
      SettingsRepository settingsRepository) {
    // Plain field assignment with no null check, so the fragment field must be reachable from this
    // package.
    instance.settingsRepository = settingsRepository;
  }

  public static void injectLocalResources(SettingsFragment instance, Resources localResources) {
    // Stores whatever Resources object the provider yields. Unlike the two String setters below,
    // no qualifier is named for this parameter.
    instance.localResources = localResources;
  }

  public static void injectToastFactory(SettingsFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  public static void injectFormatSupport(SettingsFragment instance, FormatSupport formatSupport) {
    instance.formatSupport = formatSupport;
  }

  public static void injectAppPreferences(SettingsFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectPreferenceUtil2(SettingsFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectRestartWrapper(SettingsFragment instance,
      RestartWrapper restartWrapper) {
    instance.restartWrapper = restartWrapper;
  }

  public static void injectConfigUtil(SettingsFragment instance, ConfigUtil configUtil) {
    instance.configUtil = configUtil;
  }

  public static void injectSubtitleConfigurationManager(SettingsFragment instance,
      SubtitleConfigurationManager subtitleConfigurationManager) {
    instance.subtitleConfigurationManager = subtitleConfigurationManager;
  }

  public static void injectMiscRepository(SettingsFragment instance,
      MiscRepository miscRepository) {
    instance.miscRepository = miscRepository;
  }

  /**
   * The qualifier marks which String binding this parameter expects. It keeps this parameter apart
   * from the screen orientation key, which has the same type.
   */
  @Named("mobileDataWarningsKeyStr")
  public static void injectMobileDataWarningsKeyStr(SettingsFragment instance,
      String mobileDataWarningsKeyStr) {
    instance.mobileDataWarningsKeyStr = mobileDataWarningsKeyStr;
  }

  /**
   * Paired with the setter above. A different qualifier, screenOrientationKeyStr, selects the
   * String used here.
   */
  @Named("screenOrientationKeyStr")
  public static void injectMScreenOrientationKeyStr(SettingsFragment instance,
      String mScreenOrientationKeyStr) {
    instance.mScreenOrientationKeyStr = mScreenOrientationKeyStr;
  }

  /**
   * Last in the injectMembers order, so this field stays unset if any earlier provider throws.
   */
  public static void injectStringProvider(SettingsFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
