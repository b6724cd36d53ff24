/*
 * Builds a Security object from an Android Context taken from the injected Provider. Each get()
 * reads the Context again and constructs a new Security, so which Context it receives depends on
 * the binding that supplies it.
 */
package cz.garrolix.android.common.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Security_Factory implements Factory<Security> {
  private final Provider<Context> contextProvider;

  public Security_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Security get() {
    return newInstance(contextProvider.get());
  }

  public static Security_Factory create(Provider<Context> contextProvider) {
    return new Security_Factory(contextProvider);
  }

  public static Security newInstance(Context context) {
    return new Security(context);
  }
}
