/*
 * Fills the dependencies of a ChangeApiUrlFragment by the same pattern as the other wizard
 * fragments. The base wizard setup fields are written first through
 * BaseWizardSetupFragment_MembersInjector, and then preferenceUtil2 is set once more through this
 * class's own setter. preferenceUtil2Provider is therefore read twice per injectMembers call, and
 * whether both reads give the same object depends on the provider's scoping.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl;

import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeApiUrlFragment_MembersInjector implements MembersInjector<ChangeApiUrlFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  public ChangeApiUrlFragment_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
  }

  /**
   * Convenience factory that only forwards the three providers to the constructor; no dependency
   * is fetched here.
   */
  public static MembersInjector<ChangeApiUrlFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider) {
    return new ChangeApiUrlFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider);
  }

  @Override
  public void injectMembers(ChangeApiUrlFragment instance) {
    // Base-class fields come first, in the order preferences, pending error, drawables.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    // The preferences provider is queried again here, and the result goes to the fragment's own
    // preferenceUtil2 through the setter below.
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
  }

  public static void injectPreferenceUtil2(ChangeApiUrlFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    // Sets the field without any checks, so a null from the provider is stored as-is.
    instance.preferenceUtil2 = preferenceUtil2;
  }
}
