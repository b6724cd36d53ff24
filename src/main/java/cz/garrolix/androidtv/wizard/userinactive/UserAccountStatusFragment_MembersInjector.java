/*
 * Injects the three fields UserAccountStatusFragment inherits from BaseWizardSetupFragment:
 * PreferenceUtil2, PendingError and DrawableProvider. It declares no injected fields of its own,
 * so injectMembers only delegates to the base class's static setters.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountStatusFragment_MembersInjector implements MembersInjector<UserAccountStatusFragment> {
  /**
   * Each provider supplies one inherited field, and a new value is fetched on every injectMembers
   * call.
   */
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  public UserAccountStatusFragment_MembersInjector(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
  }

  public static MembersInjector<UserAccountStatusFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    // Arguments follow the constructor order: preferences, pending error, drawable provider.
    return new UserAccountStatusFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider);
  }

  @Override
  public void injectMembers(UserAccountStatusFragment instance) {
    // Delegating to the base injector's setters keeps the field assignments in one place for every
    // subclass of BaseWizardSetupFragment.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
  }
}
