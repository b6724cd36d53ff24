/*
 * Resolves the bad-PIN error string on request. get() pulls a Context from the held provider and
 * passes it, with the module, to the static helper, which calls the module method and rejects a
 * null result. Nothing is cached, so each get() repeats the resource lookup.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvidesErrorBadPinStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Context> contextProvider;

  public ResourcesModule_ProvidesErrorBadPinStringFactory(
      ResourcesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesErrorBadPinString(module, contextProvider.get());
  }

  public static ResourcesModule_ProvidesErrorBadPinStringFactory create(
      ResourcesModule module,
      Provider<Context> contextProvider) {
    return new ResourcesModule_ProvidesErrorBadPinStringFactory(module, contextProvider);
  }

  public static String providesErrorBadPinString(ResourcesModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the quoted message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.providesErrorBadPinString(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
