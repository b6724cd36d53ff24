/*
 * Creates UserRepository instances by passing an ApiCalls into the constructor. get() asks the
 * provider again on every call, while newInstance takes the ApiCalls directly from its caller.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ApiCalls> mApiProvider;

  public UserRepository_Factory(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(mApiProvider.get());
  }

  public static UserRepository_Factory create(Provider<ApiCalls> mApiProvider) {
    return new UserRepository_Factory(mApiProvider);
  }

  /** Proxies {@link UserRepository#UserRepository(ApiCalls)}. */
  public static UserRepository newInstance(ApiCalls mApi) {
    return new UserRepository(mApi);
  }
}
