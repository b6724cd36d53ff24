/*
 * Gives Dagger an Integer color from ResourcesModule.provideLeftDrawerVodCatBgColor, fed with a
 * ColorProvider drawn from the Provider stored at construction.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory(ResourcesModule module,
      Provider<ColorProvider> colorProvider) {
    this.module = module;
    this.colorProvider = colorProvider;
  }

  @Override
  public Integer get() {
    // A fresh Provider.get() runs on each request, so this class keeps no copy of the
    // ColorProvider or of the color.
    return provideLeftDrawerVodCatBgColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory create(ResourcesModule module,
      Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory(module, colorProvider);
  }

  public static int provideLeftDrawerVodCatBgColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    // Returns the module's int unchanged; get() boxes it when the Factory asks for an Integer.
    return instance.provideLeftDrawerVodCatBgColor(colorProvider);
  }
}
