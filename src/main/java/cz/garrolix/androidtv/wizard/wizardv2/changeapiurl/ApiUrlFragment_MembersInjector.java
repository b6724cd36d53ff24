/*
 * Fills the dependencies of an ApiUrlFragment. The base-class fields for preferences, pending
 * error and drawables are set through BaseWizardSetupFragment_MembersInjector, and then this
 * class's own setter writes preferenceUtil2 again. Because preferenceUtil2Provider is read twice
 * per injection, the two writes get the same object only if that provider returns one.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl;

import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiUrlFragment_MembersInjector implements MembersInjector<ApiUrlFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  public ApiUrlFragment_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
  }

  /**
   * Static factory matching the constructor; the providers are stored unchanged, and get is not
   * called until injection.
   */
  public static MembersInjector<ApiUrlFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    return new ApiUrlFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider);
  }

  @Override
  public void injectMembers(ApiUrlFragment instance) {
    // The base injector runs first, so anything the base fields need is in place before the
    // fragment's own field is written.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    // Second read of preferenceUtil2Provider, this time assigned through ApiUrlFragment's own
    // setter after all the base-class writes.
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
  }

  public static void injectPreferenceUtil2(ApiUrlFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    // Direct field assignment; the field must be package-visible or more open for this class to
    // set it.
    instance.preferenceUtil2 = preferenceUtil2;
  }
}
