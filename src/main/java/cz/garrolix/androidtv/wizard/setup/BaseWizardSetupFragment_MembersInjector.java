/*
 * Sets the three injected fields of BaseWizardSetupFragment from providers. Each injectMembers
 * call takes one instance from each provider, in this order: preference helper, pending error,
 * drawable provider. It assigns each instance through a static helper that writes the
 * package-visible field directly. Because of this the fields must not be private, and each one can
 * also be set on its own.
 */
package cz.garrolix.androidtv.wizard.setup;

import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWizardSetupFragment_MembersInjector implements MembersInjector<BaseWizardSetupFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  public BaseWizardSetupFragment_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider,
      Provider<DrawableProvider> drawableProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
  }

  public static MembersInjector<BaseWizardSetupFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider,
      Provider<DrawableProvider> drawableProvider) {
    return new BaseWizardSetupFragment_MembersInjector(
        preferenceUtil2Provider, pendingErrorProvider, drawableProvider);
  }

  /**
   * Every call fetches values from the providers again; whether those values are shared instances
   * depends on the bindings behind the providers.
   */
  @Override
  public void injectMembers(BaseWizardSetupFragment instance) {
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectPendingError(instance, pendingErrorProvider.get());
    injectDrawableProvider(instance, drawableProvider.get());
  }

  public static void injectPreferenceUtil2(BaseWizardSetupFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectPendingError(BaseWizardSetupFragment instance,
      PendingError pendingError) {
    instance.pendingError = pendingError;
  }

  public static void injectDrawableProvider(BaseWizardSetupFragment instance,
      DrawableProvider drawableProvider) {
    instance.drawableProvider = drawableProvider;
  }
}
