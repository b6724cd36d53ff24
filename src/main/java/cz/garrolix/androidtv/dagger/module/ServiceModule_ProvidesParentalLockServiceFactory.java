/*
 * Builds a ParentalLockService on request. get() takes a Context from the held provider and passes
 * it, with the ServiceModule, to the static helper, which calls the module and rejects a null
 * result. The module constructs a new service on each call, so every get() yields a fresh
 * instance.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.service.ParentalLockService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesParentalLockServiceFactory implements Factory<ParentalLockService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesParentalLockServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParentalLockService get() {
    // The Context is fetched on each call rather than stored, so the factory always uses whatever
    // the provider currently supplies.
    return providesParentalLockService(module, contextProvider.get());
  }

  public static ServiceModule_ProvidesParentalLockServiceFactory create(
      ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesParentalLockServiceFactory(module, contextProvider);
  }

  public static ParentalLockService providesParentalLockService(
      ServiceModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.providesParentalLockService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
