/*
 * Sets the three @Inject fields of EmailChangeFragmentPresenter from Dagger Providers. Each
 * injectMembers call asks every provider for one value and writes it straight into the matching
 * field, which must be package-private, not private, for this class in the same package to reach
 * it. The static inject methods let each field be set on its own, apart from injectMembers.
 */
package cz.garrolix.androidtv.wizard.userinactive.emailchange;

import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.UserAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailChangeFragmentPresenter_MembersInjector implements MembersInjector<EmailChangeFragmentPresenter> {
  private final Provider<UserAccountService> mUserAccountServiceProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<LoginData> loginDataProvider;

  public EmailChangeFragmentPresenter_MembersInjector(
      Provider<UserAccountService> mUserAccountServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LoginData> loginDataProvider) {
    this.mUserAccountServiceProvider = mUserAccountServiceProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.loginDataProvider = loginDataProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same three providers.
   */
  public static MembersInjector<EmailChangeFragmentPresenter> create(
      Provider<UserAccountService> mUserAccountServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LoginData> loginDataProvider) {
    return new EmailChangeFragmentPresenter_MembersInjector(mUserAccountServiceProvider, mUserRepositoryProvider, loginDataProvider);
  }

  /**
   * Fields are written in declaration order; whether each get returns a shared or a fresh instance
   * depends on how that provider is bound.
   */
  @Override
  public void injectMembers(EmailChangeFragmentPresenter instance) {
    injectMUserAccountService(instance, mUserAccountServiceProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectLoginData(instance, loginDataProvider.get());
  }

  public static void injectMUserAccountService(EmailChangeFragmentPresenter instance,
      UserAccountService mUserAccountService) {
    instance.mUserAccountService = mUserAccountService;
  }

  public static void injectMUserRepository(EmailChangeFragmentPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectLoginData(EmailChangeFragmentPresenter instance, LoginData loginData) {
    instance.loginData = loginData;
  }
}
