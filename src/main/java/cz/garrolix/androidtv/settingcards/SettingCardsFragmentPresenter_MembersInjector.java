/*
 * Fills the presenter's mSettingsRepository field. injectMembers asks the provider for a value on
 * every call and passes it to the static setter, which can also be called on its own with a ready
 * repository. The setter writes the field directly, so the field must stay visible within this
 * package.
 */
package cz.garrolix.androidtv.settingcards;

import cz.garrolix.androidtv.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingCardsFragmentPresenter_MembersInjector implements MembersInjector<SettingCardsFragmentPresenter> {
  private final Provider<SettingsRepository> mSettingsRepositoryProvider;

  public SettingCardsFragmentPresenter_MembersInjector(
      Provider<SettingsRepository> mSettingsRepositoryProvider) {
    this.mSettingsRepositoryProvider = mSettingsRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SettingCardsFragmentPresenter> create(
      Provider<SettingsRepository> mSettingsRepositoryProvider) {
    return new SettingCardsFragmentPresenter_MembersInjector(mSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingCardsFragmentPresenter instance) {
    injectMSettingsRepository(instance, mSettingsRepositoryProvider.get());
  }

  public static void injectMSettingsRepository(SettingCardsFragmentPresenter instance,
      SettingsRepository mSettingsRepository) {
    instance.mSettingsRepository = mSettingsRepository;
  }
}
