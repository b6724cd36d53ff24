/*
 * Sets the five injected fields of LoginFragment from providers. The three fields declared in
 * BaseWizardSetupFragment are set through BaseWizardSetupFragment_MembersInjector, and the
 * fragment's own loginData and timeInfo are assigned directly. Each call to injectMembers calls
 * get() once on every provider, and create builds the same object as the constructor.
 */
package cz.garrolix.androidtv.wizard.setup.login;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.TimeInfo;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  private final Provider<LoginData> loginDataProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public LoginFragment_MembersInjector(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider,
      Provider<DrawableProvider> drawableProvider,
      Provider<LoginData> loginDataProvider,
      Provider<TimeInfo> timeInfoProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
    this.loginDataProvider = loginDataProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider,
      Provider<DrawableProvider> drawableProvider,
      Provider<LoginData> loginDataProvider,
      Provider<TimeInfo> timeInfoProvider) {
    return new LoginFragment_MembersInjector(
        preferenceUtil2Provider,
        pendingErrorProvider,
        drawableProvider,
        loginDataProvider,
        timeInfoProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The base-class fields are set before the subclass's own fields.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(
        instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(
        instance, drawableProvider.get());
    injectLoginData(instance, loginDataProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
  }

  /**
   * Writes the package-private loginData field directly.
   */
  public static void injectLoginData(LoginFragment instance, LoginData loginData) {
    instance.loginData = loginData;
  }

  public static void injectTimeInfo(LoginFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }
}
