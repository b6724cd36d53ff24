/*
 * Supplies a Security object to Dagger by passing an Android Context, fetched from its Provider on
 * each get(), to UtilitiesModule.provideSecurity.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.util.Security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideSecurityFactory implements Factory<Security> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  public UtilitiesModule_ProvideSecurityFactory(UtilitiesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Security get() {
    // Nothing is cached, so each get() returns whatever the module builds on that call.
    return provideSecurity(module, contextProvider.get());
  }

  public static UtilitiesModule_ProvideSecurityFactory create(UtilitiesModule module,
      Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideSecurityFactory(module, contextProvider);
  }

  public static Security provideSecurity(UtilitiesModule instance, Context context) {
    // A null Security from the module triggers a NullPointerException here instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurity(context));
  }
}
