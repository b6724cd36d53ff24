/*
 * Creates StyledResourceProvider objects for Dagger by taking a Context from the stored provider
 * on each get() and handing it to the constructor through newInstance.
 */
package cz.garrolix.android.mobile.core.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyledResourceProvider_Factory implements Factory<StyledResourceProvider> {
  private final Provider<Context> contextProvider;

  public StyledResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StyledResourceProvider get() {
    // Every call builds a new provider object here; the @Reusable hint on the class is not applied
    // in this method.
    return newInstance(contextProvider.get());
  }

  public static StyledResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new StyledResourceProvider_Factory(contextProvider);
  }

  public static StyledResourceProvider newInstance(Context context) {
    return new StyledResourceProvider(context);
  }
}
