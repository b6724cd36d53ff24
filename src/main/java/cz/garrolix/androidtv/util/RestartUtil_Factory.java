/*
 * Dagger factory that constructs a RestartUtil from the Context its Provider supplies.
 */
package cz.garrolix.androidtv.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestartUtil_Factory implements Factory<RestartUtil> {
  private final Provider<Context> contextProvider;

  public RestartUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartUtil get() {
    // The Context is fetched from the provider on each get(), which returns a new RestartUtil
    // every call.
    return newInstance(contextProvider.get());
  }

  public static RestartUtil_Factory create(Provider<Context> contextProvider) {
    return new RestartUtil_Factory(contextProvider);
  }

  public static RestartUtil newInstance(Context context) {
    return new RestartUtil(context);
  }
}
