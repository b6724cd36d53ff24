/*
 * Builds PreviewCacher objects for Dagger from two providers, one for the GlideRequestCreator and
 * one for the Android Context. create() wraps the providers in a new factory, and newInstance
 * skips them and takes ready values.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewCacher_Factory implements Factory<PreviewCacher> {
  private final Provider<GlideRequestCreator> glideRequestCreatorProvider;

  private final Provider<Context> contextProvider;

  public PreviewCacher_Factory(
      Provider<GlideRequestCreator> glideRequestCreatorProvider,
      Provider<Context> contextProvider) {
    this.glideRequestCreatorProvider = glideRequestCreatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewCacher get() {
    // Both providers are read again on every get(), so whether the creator or the context is
    // shared depends on how those providers were bound.
    return new PreviewCacher(glideRequestCreatorProvider.get(), contextProvider.get());
  }

  public static PreviewCacher_Factory create(
      Provider<GlideRequestCreator> glideRequestCreatorProvider,
      Provider<Context> contextProvider) {
    return new PreviewCacher_Factory(glideRequestCreatorProvider, contextProvider);
  }

  public static PreviewCacher newInstance(GlideRequestCreator glideRequestCreator,
      Context context) {
    return new PreviewCacher(glideRequestCreator, context);
  }
}
