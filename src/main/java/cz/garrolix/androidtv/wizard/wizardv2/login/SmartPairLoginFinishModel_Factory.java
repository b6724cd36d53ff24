/*
 * Creates SmartPairLoginFinishModel objects from three held providers (AuthService, LoginData and
 * UserRepository). get resolves them on each call and passes them through newInstance to the model
 * constructor. create builds the factory from the same three providers.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartPairLoginFinishModel_Factory implements Factory<SmartPairLoginFinishModel> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<LoginData> loginDataProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SmartPairLoginFinishModel_Factory(Provider<AuthService> authServiceProvider,
      Provider<LoginData> loginDataProvider, Provider<UserRepository> userRepositoryProvider) {
    this.authServiceProvider = authServiceProvider;
    this.loginDataProvider = loginDataProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SmartPairLoginFinishModel get() {
    // Nothing is cached here, so every get yields a new model object. The dependencies inside it
    // may still be shared if their providers return the same instance. Resolution stops at the
    // first provider that throws.
    return newInstance(authServiceProvider.get(), loginDataProvider.get(), userRepositoryProvider.get());
  }

  public static SmartPairLoginFinishModel_Factory create(
      Provider<AuthService> authServiceProvider, Provider<LoginData> loginDataProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SmartPairLoginFinishModel_Factory(authServiceProvider, loginDataProvider, userRepositoryProvider);
  }

  public static SmartPairLoginFinishModel newInstance(AuthService authService, LoginData loginData,
      UserRepository userRepository) {
    return new SmartPairLoginFinishModel(authService, loginData, userRepository);
  }
}
