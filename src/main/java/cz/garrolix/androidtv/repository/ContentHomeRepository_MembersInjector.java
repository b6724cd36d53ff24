/*
 * Sets the api field of an existing ContentHomeRepository from a provider; the factory reuses the
 * static injectApi after constructing the object.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentHomeRepository_MembersInjector implements MembersInjector<ContentHomeRepository> {
  private final Provider<ApiCalls> apiProvider;

  public ContentHomeRepository_MembersInjector(Provider<ApiCalls> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ContentHomeRepository> create(Provider<ApiCalls> apiProvider) {
    return new ContentHomeRepository_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ContentHomeRepository instance) {
    // Each call asks the provider again, so the binding's scope decides whether instances share
    // one ApiCalls.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(ContentHomeRepository instance, ApiCalls api) {
    instance.api = api;
  }
}
