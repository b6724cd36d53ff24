/*
 * Injects an EmailLoginFragment with a PreferenceUtil2, a PendingError and a DrawableProvider. All
 * three fields are set through the BaseWizardSetupFragment injector. No fragment-specific fields
 * are injected here, so injectMembers only delegates to the three base-class setters.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods;

import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLoginFragment_MembersInjector
    implements MembersInjector<EmailLoginFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  public EmailLoginFragment_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
  }

  public static MembersInjector<EmailLoginFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    return new EmailLoginFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider);
  }

  @Override
  public void injectMembers(EmailLoginFragment instance) {
    // Each provider is resolved immediately, in this order, and its value is written onto the
    // given instance. Calling injectMembers again replaces the values with whatever the providers
    // return then. If a provider throws, the fields after it stay as they were.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
  }
}
