/*
 * Fills the four fields of UserInactiveFragment from Providers. The three inherited from
 * BaseWizardSetupFragment are set through that class's static setters, and the fragment's own
 * AppData is set last.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import cz.garrolix.androidtv.model.AppData;
import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInactiveFragment_MembersInjector implements MembersInjector<UserInactiveFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  /**
   * The only provider for a field declared in UserInactiveFragment itself; the other three serve
   * inherited fields.
   */
  private final Provider<AppData> mAppDataProvider;

  public UserInactiveFragment_MembersInjector(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider,
      Provider<AppData> mAppDataProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
    this.mAppDataProvider = mAppDataProvider;
  }

  public static MembersInjector<UserInactiveFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider,
      Provider<AppData> mAppDataProvider) {
    // Arguments follow the constructor order, with AppData last.
    return new UserInactiveFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider, mAppDataProvider);
  }

  @Override
  public void injectMembers(UserInactiveFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    // AppData is set after the inherited fields; none of the setters reads another field, so the
    // order does not change the result.
    injectMAppData(instance, mAppDataProvider.get());
  }

  public static void injectMAppData(UserInactiveFragment instance, AppData mAppData) {
    // Writes the package-visible field directly, so mAppData must stay non-private and in this
    // package.
    instance.mAppData = mAppData;
  }
}
