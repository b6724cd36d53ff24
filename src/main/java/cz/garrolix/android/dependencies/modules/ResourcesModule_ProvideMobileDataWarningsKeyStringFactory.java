/*
 * Supplies a String to Dagger from ResourcesModule.provideMobileDataWarningsKeyString, passing it
 * the Resources that the stored Provider returns.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideMobileDataWarningsKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideMobileDataWarningsKeyStringFactory(ResourcesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Each call asks the Provider for Resources again, so this factory reuses no earlier result.
    return provideMobileDataWarningsKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideMobileDataWarningsKeyStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideMobileDataWarningsKeyStringFactory(module, resourcesProvider);
  }

  public static String provideMobileDataWarningsKeyString(ResourcesModule instance,
      Resources resources) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // which stops injection rather than handing null to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileDataWarningsKeyString(resources));
  }
}
