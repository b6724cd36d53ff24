/*
 * Fills the preferences and notificationUtils fields of a FirebaseNotificationService from two
 * providers. injectMembers pulls one value from each provider and passes it to a static setter.
 * Because those setters write the fields directly, the fields must be reachable from this package.
 */
package cz.garrolix.android.fcm;

import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.util.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseNotificationService_MembersInjector implements MembersInjector<FirebaseNotificationService> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public FirebaseNotificationService_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<FirebaseNotificationService> create(
      Provider<Preferences> preferencesProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new FirebaseNotificationService_MembersInjector(preferencesProvider, notificationUtilsProvider);
  }

  @Override
  public void injectMembers(FirebaseNotificationService instance) {
    // Preferences is fetched and assigned before NotificationUtils. Each provider is asked again
    // on every injection, so whether the same object comes back depends on that provider.
    injectPreferences(instance, preferencesProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  /**
   * The static setters let code assign one dependency directly, without going through a provider.
   */
  public static void injectPreferences(FirebaseNotificationService instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNotificationUtils(FirebaseNotificationService instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
