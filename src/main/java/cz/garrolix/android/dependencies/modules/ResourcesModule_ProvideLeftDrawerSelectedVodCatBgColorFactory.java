/*
 * Produces an Integer color for Dagger by calling
 * ResourcesModule.provideLeftDrawerSelectedVodCatBgColor with a ColorProvider taken fresh from its
 * Provider on every get().
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory(ResourcesModule module,
      Provider<ColorProvider> colorProvider) {
    this.module = module;
    this.colorProvider = colorProvider;
  }

  @Override
  public Integer get() {
    // The int from the static helper is boxed to Integer here, so callers of the Factory interface
    // never see the primitive.
    return provideLeftDrawerSelectedVodCatBgColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory create(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory(module, colorProvider);
  }

  /**
   * Because this method is static, it can be called with a ColorProvider already in hand, without
   * building a factory or a Provider.
   */
  public static int provideLeftDrawerSelectedVodCatBgColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    return instance.provideLeftDrawerSelectedVodCatBgColor(colorProvider);
  }
}
