/*
 * Supplies an Integer color to Dagger: each get() takes a ColorProvider from its Provider and
 * passes it, with the stored ResourcesModule, to provideLeftDrawerSelectedTextColor.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory(ResourcesModule module,
      Provider<ColorProvider> colorProvider) {
    this.module = module;
    this.colorProvider = colorProvider;
  }

  @Override
  public Integer get() {
    // The static method returns int, which is autoboxed to Integer to satisfy Factory<Integer>.
    return provideLeftDrawerSelectedTextColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory create(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory(module, colorProvider);
  }

  public static int provideLeftDrawerSelectedTextColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    // No null check wraps this call, since a primitive int result cannot be null.
    return instance.provideLeftDrawerSelectedTextColor(colorProvider);
  }
}
