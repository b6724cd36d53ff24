/*
 * Fills the api field of an existing RecommendationRepository. injectMembers pulls an ApiCalls
 * from the provider and hands it to the static injectApi, which RecommendationRepository_Factory
 * also calls right after constructing an instance.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationRepository_MembersInjector
    implements MembersInjector<RecommendationRepository> {
  private final Provider<ApiCalls> apiProvider;

  public RecommendationRepository_MembersInjector(Provider<ApiCalls> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RecommendationRepository> create(Provider<ApiCalls> apiProvider) {
    return new RecommendationRepository_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RecommendationRepository instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RecommendationRepository instance, ApiCalls api) {
    instance.api = api;
  }
}
