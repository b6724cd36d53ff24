/*
 * Provides the preview seeker height in pixels. get() fetches a Context from the held provider on
 * every call and hands it, with the module, to the static helper, which returns the module's int
 * unchanged.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvidesPreviewSeekerHeightFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<Context> contextProvider;

  public ResourcesModule_ProvidesPreviewSeekerHeightFactory(
      ResourcesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // The helper's int is autoboxed to Integer to satisfy Factory<Integer>.
    return providesPreviewSeekerHeight(module, contextProvider.get());
  }

  public static ResourcesModule_ProvidesPreviewSeekerHeightFactory create(
      ResourcesModule module,
      Provider<Context> contextProvider) {
    return new ResourcesModule_ProvidesPreviewSeekerHeightFactory(module, contextProvider);
  }

  /**
   * There is no null check here, unlike the object-returning factories, because a primitive int
   * cannot be null.
   */
  public static int providesPreviewSeekerHeight(ResourcesModule instance, Context context) {
    return instance.providesPreviewSeekerHeight(context);
  }
}
