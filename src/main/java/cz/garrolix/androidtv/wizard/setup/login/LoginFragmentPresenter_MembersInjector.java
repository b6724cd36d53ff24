/*
 * Sets the three injected fields of LoginFragmentPresenter from providers. injectMembers calls
 * get() on each provider once per injection and assigns the result directly to the package-private
 * field. The static inject methods set one field each, and create builds the same object as the
 * constructor.
 */
package cz.garrolix.androidtv.wizard.setup.login;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentPresenter_MembersInjector
    implements MembersInjector<LoginFragmentPresenter> {
  private final Provider<LoginData> loginDataProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public LoginFragmentPresenter_MembersInjector(
      Provider<LoginData> loginDataProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.loginDataProvider = loginDataProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<LoginFragmentPresenter> create(
      Provider<LoginData> loginDataProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new LoginFragmentPresenter_MembersInjector(
        loginDataProvider, mAuthServiceProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginFragmentPresenter instance) {
    // loginData is set first, then the auth service and the user repository. The order does not
    // matter, because each assignment is independent.
    injectLoginData(instance, loginDataProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
  }

  public static void injectLoginData(LoginFragmentPresenter instance, LoginData loginData) {
    instance.loginData = loginData;
  }

  public static void injectMAuthService(LoginFragmentPresenter instance, AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }

  public static void injectMUserRepository(
      LoginFragmentPresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }
}
