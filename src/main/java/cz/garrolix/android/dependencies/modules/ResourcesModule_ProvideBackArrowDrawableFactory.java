/*
 * Supplies the back-arrow VectorDrawableCompat by resolving a DrawableProvider and a ColorProvider
 * and passing both to ResourcesModule.provideBackArrowDrawable. The factory keeps no drawable, so
 * each get() asks the module for one again. Whether a drawable is shared across callers depends on
 * the module.
 */
package cz.garrolix.android.dependencies.modules;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.DrawableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideBackArrowDrawableFactory implements Factory<VectorDrawableCompat> {
  private final ResourcesModule module;

  private final Provider<DrawableProvider> drawableProvider;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideBackArrowDrawableFactory(ResourcesModule module,
      Provider<DrawableProvider> drawableProvider, Provider<ColorProvider> colorProvider) {
    this.module = module;
    this.drawableProvider = drawableProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VectorDrawableCompat get() {
    // Arguments are evaluated left to right, so drawableProvider is queried before colorProvider.
    return provideBackArrowDrawable(module, drawableProvider.get(), colorProvider.get());
  }

  public static ResourcesModule_ProvideBackArrowDrawableFactory create(ResourcesModule module,
      Provider<DrawableProvider> drawableProvider, Provider<ColorProvider> colorProvider) {
    // The two provider parameters have different type arguments, so swapping them by mistake fails
    // to compile.
    return new ResourcesModule_ProvideBackArrowDrawableFactory(module, drawableProvider, colorProvider);
  }

  public static VectorDrawableCompat provideBackArrowDrawable(ResourcesModule instance,
      DrawableProvider drawableProvider, ColorProvider colorProvider) {
    // checkNotNullFromProvides turns a null drawable from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBackArrowDrawable(drawableProvider, colorProvider));
  }
}
