/*
 * Supplies a String to Dagger by handing the Resources that its Provider yields to
 * ResourcesModule.provideH265EnabledKeyString.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideH265EnabledKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideH265EnabledKeyStringFactory(ResourcesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Resources is fetched from its Provider on each get(), and nothing is cached here.
    return provideH265EnabledKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideH265EnabledKeyStringFactory create(ResourcesModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideH265EnabledKeyStringFactory(module, resourcesProvider);
  }

  public static String provideH265EnabledKeyString(ResourcesModule instance, Resources resources) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing key fails at injection instead of where the string is used.
    return Preconditions.checkNotNullFromProvides(instance.provideH265EnabledKeyString(resources));
  }
}
