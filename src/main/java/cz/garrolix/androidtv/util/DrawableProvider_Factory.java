/*
 * Dagger factory that constructs a new DrawableProvider around the Context from its provider on
 * each get call; create wraps the provider in a factory and newInstance builds one from a Context
 * directly.
 */
package cz.garrolix.androidtv.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawableProvider_Factory implements Factory<DrawableProvider> {
  private final Provider<Context> contextProvider;

  public DrawableProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawableProvider get() {
    return new DrawableProvider(contextProvider.get());
  }

  public static DrawableProvider_Factory create(Provider<Context> contextProvider) {
    return new DrawableProvider_Factory(contextProvider);
  }

  public static DrawableProvider newInstance(Context context) {
    return new DrawableProvider(context);
  }
}
