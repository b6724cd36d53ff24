/*
 * Creates MiscRepository objects by passing the ApiCalls from the provider straight to the
 * constructor, so no separate injection step follows.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscRepository_Factory implements Factory<MiscRepository> {
  private final Provider<ApiCalls> mApiProvider;

  public MiscRepository_Factory(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MiscRepository get() {
    return new MiscRepository(mApiProvider.get());
  }

  public static MiscRepository_Factory create(Provider<ApiCalls> mApiProvider) {
    return new MiscRepository_Factory(mApiProvider);
  }

  /**
   * Takes the dependency directly, for callers that already hold an ApiCalls.
   */
  public static MiscRepository newInstance(ApiCalls mApi) {
    return new MiscRepository(mApi);
  }
}
