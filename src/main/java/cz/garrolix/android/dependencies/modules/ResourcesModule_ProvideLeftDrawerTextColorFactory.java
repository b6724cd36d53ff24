/*
 * Resolves an Integer color through ResourcesModule.provideLeftDrawerTextColor, giving it the
 * ColorProvider its Provider returns; create() only wraps the constructor.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerTextColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerTextColorFactory(ResourcesModule module,
      Provider<ColorProvider> colorProvider) {
    this.module = module;
    this.colorProvider = colorProvider;
  }

  @Override
  public Integer get() {
    // colorProvider is a Provider, and calling get() on it yields the ColorProvider that the
    // module method receives.
    return provideLeftDrawerTextColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerTextColorFactory create(ResourcesModule module,
      Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerTextColorFactory(module, colorProvider);
  }

  public static int provideLeftDrawerTextColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    // The int result is returned as is; boxing to Integer happens in get(), and a primitive needs
    // no null check.
    return instance.provideLeftDrawerTextColor(colorProvider);
  }
}
