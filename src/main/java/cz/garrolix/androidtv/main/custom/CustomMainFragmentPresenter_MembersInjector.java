/*
 * Sets the userRepository field of a CustomMainFragmentPresenter from the held provider, calling
 * get() once per injectMembers call. The static injectUserRepository writes the field directly, so
 * that field must be reachable from this package. The create method is only a factory that
 * forwards to the constructor.
 */
package cz.garrolix.androidtv.main.custom;

import cz.garrolix.androidtv.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMainFragmentPresenter_MembersInjector implements MembersInjector<CustomMainFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CustomMainFragmentPresenter_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CustomMainFragmentPresenter> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CustomMainFragmentPresenter_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomMainFragmentPresenter instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(CustomMainFragmentPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
