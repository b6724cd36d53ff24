/*
 * Builds ContentHomeRepository objects: get() calls the no-argument constructor and then sets the
 * api field through the members injector. The repository has no api until that second step.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentHomeRepository_Factory implements Factory<ContentHomeRepository> {
  private final Provider<ApiCalls> apiProvider;

  public ContentHomeRepository_Factory(Provider<ApiCalls> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentHomeRepository get() {
    ContentHomeRepository instance = newInstance();
    ContentHomeRepository_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ContentHomeRepository_Factory create(Provider<ApiCalls> apiProvider) {
    return new ContentHomeRepository_Factory(apiProvider);
  }

  /**
   * newInstance skips field injection, so callers must set api themselves.
   */
  public static ContentHomeRepository newInstance() {
    return new ContentHomeRepository();
  }
}
