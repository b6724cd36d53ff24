/*
 * Builds PreviewStvLoader objects for Dagger from providers of its three dependencies. get() reads
 * every provider on each call, create() wraps providers in a new factory, and newInstance passes
 * ready values straight to the constructor.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewStvLoader_Factory implements Factory<PreviewStvLoader> {
  private final Provider<PreviewSupplier> previewSupplierProvider;

  private final Provider<GlideRequestCreator> glideRequestCreatorProvider;

  private final Provider<Context> contextProvider;

  public PreviewStvLoader_Factory(Provider<PreviewSupplier> previewSupplierProvider,
      Provider<GlideRequestCreator> glideRequestCreatorProvider,
      Provider<Context> contextProvider) {
    this.previewSupplierProvider = previewSupplierProvider;
    this.glideRequestCreatorProvider = glideRequestCreatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewStvLoader get() {
    // Each call makes a new loader with its own position subject and buffer subscription. Two
    // calls therefore give two loaders that share neither positions nor views.
    return new PreviewStvLoader(previewSupplierProvider.get(), glideRequestCreatorProvider.get(), contextProvider.get());
  }

  public static PreviewStvLoader_Factory create(
      Provider<PreviewSupplier> previewSupplierProvider,
      Provider<GlideRequestCreator> glideRequestCreatorProvider,
      Provider<Context> contextProvider) {
    return new PreviewStvLoader_Factory(previewSupplierProvider, glideRequestCreatorProvider, contextProvider);
  }

  public static PreviewStvLoader newInstance(PreviewSupplier previewSupplier,
      GlideRequestCreator glideRequestCreator, Context context) {
    return new PreviewStvLoader(previewSupplier, glideRequestCreator, context);
  }
}
