/*
 * Sets the three dependencies of a ChangeApiUrlPresenter: a misc repository, the preference helper
 * and the API call interface. The presenter has no base injector to delegate to, so injectMembers
 * reads each provider once and passes the value to the matching static setter. Callers that
 * already hold the objects can call those setters directly without going through the providers.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.MiscRepository;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeApiUrlPresenter_MembersInjector implements MembersInjector<ChangeApiUrlPresenter> {
  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<ApiCalls> apiCallsProvider;

  public ChangeApiUrlPresenter_MembersInjector(Provider<MiscRepository> miscRepositoryProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider, Provider<ApiCalls> apiCallsProvider) {
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.apiCallsProvider = apiCallsProvider;
  }

  /**
   * Static factory equivalent to the constructor; the argument order must match, because all three
   * parameters are distinct Provider types bound by position.
   */
  public static MembersInjector<ChangeApiUrlPresenter> create(
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider, Provider<ApiCalls> apiCallsProvider) {
    return new ChangeApiUrlPresenter_MembersInjector(miscRepositoryProvider, preferenceUtil2Provider, apiCallsProvider);
  }

  @Override
  public void injectMembers(ChangeApiUrlPresenter instance) {
    // The fields are written in the order miscRepository, preferenceUtil2, apiCalls, each from a
    // single provider read.
    injectMiscRepository(instance, miscRepositoryProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectApiCalls(instance, apiCallsProvider.get());
  }

  public static void injectMiscRepository(ChangeApiUrlPresenter instance,
      MiscRepository miscRepository) {
    // Plain assignment to a non-private field; nothing is validated.
    instance.miscRepository = miscRepository;
  }

  public static void injectPreferenceUtil2(ChangeApiUrlPresenter instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectApiCalls(ChangeApiUrlPresenter instance, ApiCalls apiCalls) {
    // Stores the ApiCalls instance exactly as the provider returned it.
    instance.apiCalls = apiCalls;
  }
}
