/*
 * Fills the three injected fields of SignUpFragmentPresenter from providers. injectMembers calls
 * get() on each provider and assigns the result straight to the matching field. The static inject
 * methods set one field at a time. Direct assignment works only because this class sits in the
 * same package as the presenter and those fields are not private.
 */
package cz.garrolix.androidtv.wizard.setup.signup;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpFragmentPresenter_MembersInjector implements MembersInjector<SignUpFragmentPresenter> {
  private final Provider<LoginData> loginDataProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public SignUpFragmentPresenter_MembersInjector(Provider<LoginData> loginDataProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.loginDataProvider = loginDataProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<SignUpFragmentPresenter> create(
      Provider<LoginData> loginDataProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new SignUpFragmentPresenter_MembersInjector(loginDataProvider, mAuthServiceProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpFragmentPresenter instance) {
    // Each injectMembers call asks every provider again, so a provider that is not scoped may hand
    // out a new instance each time.
    injectLoginData(instance, loginDataProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
  }

  public static void injectLoginData(SignUpFragmentPresenter instance, LoginData loginData) {
    instance.loginData = loginData;
  }

  public static void injectMAuthService(SignUpFragmentPresenter instance,
      AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }

  public static void injectMUserRepository(SignUpFragmentPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }
}
