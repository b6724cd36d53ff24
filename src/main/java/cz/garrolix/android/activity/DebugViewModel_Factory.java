/*
 * Builds a DebugViewModel from a UserRepository and a PreferenceUtil2. get() fetches one value
 * from each stored provider and forwards them to newInstance, which calls the constructor, so
 * every get() returns a new view model. create() only wraps the two providers.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public DebugViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
                                Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public DebugViewModel get() {
    return newInstance(userRepositoryProvider.get(), preferenceUtil2Provider.get());
  }

  public static DebugViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new DebugViewModel_Factory(userRepositoryProvider, preferenceUtil2Provider);
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // providers.
  public static DebugViewModel newInstance(UserRepository userRepository,
      PreferenceUtil2 preferenceUtil2) {
    return new DebugViewModel(userRepository, preferenceUtil2);
  }
}
