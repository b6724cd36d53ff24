/*
 * Provides the preview seeker width in pixels. On each get() a fresh Context is taken from the
 * provider and passed, with the module, to the static helper, which forwards the module's int as
 * is.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvidesPreviewSeekerWidthFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<Context> contextProvider;

  public ResourcesModule_ProvidesPreviewSeekerWidthFactory(
      ResourcesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // Autoboxing turns the returned int into the Integer that Factory<Integer> requires.
    return providesPreviewSeekerWidth(module, contextProvider.get());
  }

  public static ResourcesModule_ProvidesPreviewSeekerWidthFactory create(
      ResourcesModule module,
      Provider<Context> contextProvider) {
    return new ResourcesModule_ProvidesPreviewSeekerWidthFactory(module, contextProvider);
  }

  public static int providesPreviewSeekerWidth(ResourcesModule instance, Context context) {
    // A primitive result cannot be null, so this skips the checkNotNull step the object-returning
    // factories use.
    return instance.providesPreviewSeekerWidth(context);
  }
}
