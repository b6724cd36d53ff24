/*
 * Resolves a String for Dagger by calling ResourcesModule.provideScreenOrientationKeyString with
 * Resources obtained from the Provider held since construction.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideScreenOrientationKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideScreenOrientationKeyStringFactory(ResourcesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // The static helper does the work; get() only supplies the stored module and a Resources
    // fetched on this call.
    return provideScreenOrientationKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideScreenOrientationKeyStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideScreenOrientationKeyStringFactory(module, resourcesProvider);
  }

  public static String provideScreenOrientationKeyString(ResourcesModule instance,
      Resources resources) {
    // Unlike the int color factories, this String result is checked: a null return raises a
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenOrientationKeyString(resources));
  }
}
