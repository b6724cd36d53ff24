/*
 * Sets the four @Inject fields of ResendActivationProcessFragmentPresenter from Dagger Providers.
 * Each injectMembers call asks every provider for one value and writes it straight into the
 * matching field, which must be package-private, not private, for this class in the same package
 * to reach it. The static inject methods let each field be set on its own, apart from
 * injectMembers, and create is only a static route to the constructor.
 */
package cz.garrolix.androidtv.wizard.userinactive.resendactivation;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.service.UserAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResendActivationProcessFragmentPresenter_MembersInjector implements MembersInjector<ResendActivationProcessFragmentPresenter> {
  private final Provider<UserAccountService> mUserAccountServiceProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<LoginData> loginDataProvider;

  /**
   * The providers are stored as given and queried only when injectMembers runs, not here.
   */
  public ResendActivationProcessFragmentPresenter_MembersInjector(
      Provider<UserAccountService> mUserAccountServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<LoginData> loginDataProvider) {
    this.mUserAccountServiceProvider = mUserAccountServiceProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.loginDataProvider = loginDataProvider;
  }

  public static MembersInjector<ResendActivationProcessFragmentPresenter> create(
      Provider<UserAccountService> mUserAccountServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<LoginData> loginDataProvider) {
    return new ResendActivationProcessFragmentPresenter_MembersInjector(mUserAccountServiceProvider, mUserRepositoryProvider, mAuthServiceProvider, loginDataProvider);
  }

  /**
   * Fields are written in declaration order, one get per provider per call; whether a get returns
   * a shared or a fresh instance depends on how that provider is bound.
   */
  @Override
  public void injectMembers(ResendActivationProcessFragmentPresenter instance) {
    injectMUserAccountService(instance, mUserAccountServiceProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
    injectLoginData(instance, loginDataProvider.get());
  }

  public static void injectMUserAccountService(ResendActivationProcessFragmentPresenter instance,
      UserAccountService mUserAccountService) {
    instance.mUserAccountService = mUserAccountService;
  }

  public static void injectMUserRepository(ResendActivationProcessFragmentPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  /**
   * Sets the AuthService field, which the presenter's shown methods do not read.
   */
  public static void injectMAuthService(ResendActivationProcessFragmentPresenter instance,
      AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }

  public static void injectLoginData(ResendActivationProcessFragmentPresenter instance,
      LoginData loginData) {
    instance.loginData = loginData;
  }
}
