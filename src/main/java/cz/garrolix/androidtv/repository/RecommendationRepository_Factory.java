/*
 * Builds RecommendationRepository instances. get() calls the no-argument constructor and then
 * assigns the api field through RecommendationRepository_MembersInjector, taking a fresh value
 * from the provider each time.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationRepository_Factory implements Factory<RecommendationRepository> {
  private final Provider<ApiCalls> apiProvider;

  public RecommendationRepository_Factory(Provider<ApiCalls> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendationRepository get() {
    RecommendationRepository instance = new RecommendationRepository();
    RecommendationRepository_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static RecommendationRepository_Factory create(Provider<ApiCalls> apiProvider) {
    return new RecommendationRepository_Factory(apiProvider);
  }

  /** Proxies {@link RecommendationRepository#RecommendationRepository()}. */
  public static RecommendationRepository newInstance() {
    // newInstance runs only the constructor and does not call injectApi.
    return new RecommendationRepository();
  }
}
