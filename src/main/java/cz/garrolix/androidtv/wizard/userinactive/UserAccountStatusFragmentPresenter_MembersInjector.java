/*
 * Fills the presenter's three injected fields (UserRepository, AuthService, LoginData) from
 * Providers. injectMembers takes a value from each provider on every call and assigns them in a
 * fixed order through static per-field setters, which can also be called on their own.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountStatusFragmentPresenter_MembersInjector implements MembersInjector<UserAccountStatusFragmentPresenter> {
  /**
   * One Provider is held per injected field and is queried only when injectMembers runs.
   */
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<LoginData> loginDataProvider;

  public UserAccountStatusFragmentPresenter_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<LoginData> loginDataProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.loginDataProvider = loginDataProvider;
  }

  public static MembersInjector<UserAccountStatusFragmentPresenter> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<LoginData> loginDataProvider) {
    // The arguments must be given in the same order as the constructor: repository, auth service,
    // login data.
    return new UserAccountStatusFragmentPresenter_MembersInjector(mUserRepositoryProvider, mAuthServiceProvider, loginDataProvider);
  }

  @Override
  public void injectMembers(UserAccountStatusFragmentPresenter instance) {
    // The fields are assigned in order: repository, auth service, login data. None of the setters
    // reads another field, so the order does not affect the result.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
    injectLoginData(instance, loginDataProvider.get());
  }

  public static void injectMUserRepository(UserAccountStatusFragmentPresenter instance,
      UserRepository mUserRepository) {
    // This and the other static setters write package-visible fields directly, so the presenter's
    // fields must stay non-private and in this package.
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMAuthService(UserAccountStatusFragmentPresenter instance,
      AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }

  public static void injectLoginData(UserAccountStatusFragmentPresenter instance,
      LoginData loginData) {
    instance.loginData = loginData;
  }
}
