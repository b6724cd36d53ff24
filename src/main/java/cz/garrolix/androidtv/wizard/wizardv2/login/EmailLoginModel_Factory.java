/*
 * Builds EmailLoginModel objects for Dagger from four held providers: AuthService, LoginData,
 * UserRepository and AccountManager. get resolves all four on each call and passes them, in that
 * order, to newInstance, which calls the EmailLoginModel constructor. create is a static way to
 * build the factory from the same providers.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login;

import android.accounts.AccountManager;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailLoginModel_Factory implements Factory<EmailLoginModel> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<LoginData> loginDataProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public EmailLoginModel_Factory(Provider<AuthService> authServiceProvider,
      Provider<LoginData> loginDataProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.loginDataProvider = loginDataProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public EmailLoginModel get() {
    // Each call asks every provider again. Whether the four dependencies are shared between models
    // or fresh depends on how those providers are bound, not on this factory. A new
    // EmailLoginModel object is made on every call.
    return newInstance(authServiceProvider.get(), loginDataProvider.get(), userRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static EmailLoginModel_Factory create(Provider<AuthService> authServiceProvider,
      Provider<LoginData> loginDataProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new EmailLoginModel_Factory(authServiceProvider, loginDataProvider, userRepositoryProvider, accountManagerProvider);
  }

  /**
   * newInstance bypasses the providers, so callers that already hold the four values can build a
   * model directly. The argument order here maps onto the model constructor.
   */
  public static EmailLoginModel newInstance(AuthService authService, LoginData loginData,
      UserRepository userRepository, AccountManager accountManager) {
    return new EmailLoginModel(authService, loginData, userRepository, accountManager);
  }
}
