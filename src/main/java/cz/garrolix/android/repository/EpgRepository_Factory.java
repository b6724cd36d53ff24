/*
 * Builds EpgRepository instances for Dagger: the factory holds two providers, and each get() call
 * pulls a BaseRepository and an Api from them and passes both to newInstance, which calls the
 * constructor.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgRepository_Factory implements Factory<EpgRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  public EpgRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public EpgRepository get() {
    // Both providers are asked again on every call, so whether the repository shares its
    // dependencies with other objects depends on how those were bound.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static EpgRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    return new EpgRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  public static EpgRepository newInstance(BaseRepository baseRepository, Api api) {
    return new EpgRepository(baseRepository, api);
  }
}
