/*
 * Dagger factory producing DisplayMetrics. Each get() first resolves Resources from
 * resourcesProvider, so the Resources binding and its ResourceWrapper are evaluated before the
 * metrics. It then hands the Resources with the module to the static provideDisplayMetrics, which
 * rejects null.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDisplayMetricsFactory implements Factory<DisplayMetrics> {
  private final AndroidModule module;

  private final Provider<Resources> resourcesProvider;

  public AndroidModule_ProvideDisplayMetricsFactory(
      AndroidModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DisplayMetrics get() {
    // The factory keeps nothing between calls; any reuse of the result comes from scoping applied
    // by the component around this factory.
    return provideDisplayMetrics(module, resourcesProvider.get());
  }

  public static AndroidModule_ProvideDisplayMetricsFactory create(
      AndroidModule module, Provider<Resources> resourcesProvider) {
    return new AndroidModule_ProvideDisplayMetricsFactory(module, resourcesProvider);
  }

  /**
   * A null from the module's provideDisplayMetrics throws NullPointerException with the message
   * below.
   */
  public static DisplayMetrics provideDisplayMetrics(AndroidModule instance,
      Resources resources) {
    return Preconditions.checkNotNull(instance.provideDisplayMetrics(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
