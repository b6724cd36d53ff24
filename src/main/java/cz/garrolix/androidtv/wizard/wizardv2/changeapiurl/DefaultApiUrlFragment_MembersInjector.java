/*
 * Fills the dependencies of a DefaultApiUrlFragment. Its three base wizard fields are written
 * through BaseWizardSetupFragment_MembersInjector, and then this class's own setters write
 * preferenceUtil2 and apiCalls. That makes five writes per injectMembers call, with
 * preferenceUtil2Provider read twice, so both preference writes hold the same object only if that
 * provider returns one. The ApiCalls dependency is what sets this injector apart from the
 * ApiUrlFragment and ChangeApiUrlFragment injectors.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultApiUrlFragment_MembersInjector implements MembersInjector<DefaultApiUrlFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  private final Provider<ApiCalls> apiCallsProvider;

  public DefaultApiUrlFragment_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider,
      Provider<ApiCalls> apiCallsProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
    this.apiCallsProvider = apiCallsProvider;
  }

  /**
   * Static factory that forwards its four providers to the constructor in the same order.
   */
  public static MembersInjector<DefaultApiUrlFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider,
      Provider<ApiCalls> apiCallsProvider) {
    return new DefaultApiUrlFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider, apiCallsProvider);
  }

  @Override
  public void injectMembers(DefaultApiUrlFragment instance) {
    // The base-class fields are written first, using the base injector's static setters with fresh
    // provider reads.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    // Second preferenceUtil2 write, this one through the subclass setter and from a new provider
    // read.
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    // The last write is apiCalls, which only this fragment's own setter handles.
    injectApiCalls(instance, apiCallsProvider.get());
  }

  public static void injectPreferenceUtil2(DefaultApiUrlFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    // Direct assignment to the fragment's field, so the field must be reachable from this package.
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectApiCalls(DefaultApiUrlFragment instance, ApiCalls apiCalls) {
    // Stores whatever the ApiCalls provider returned, null included, with no check.
    instance.apiCalls = apiCalls;
  }
}
