/*
 * Builds PreviewSupplier objects for Dagger from providers of the timed-data repository and the
 * preview cacher. create() wraps the providers, and newInstance takes ready values.
 */
package cz.garrolix.android.seekbarpreview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewSupplier_Factory implements Factory<PreviewSupplier> {
  private final Provider<TimedDataRepository> timedDataRepositoryProvider;

  private final Provider<PreviewCacher> previewCacherProvider;

  public PreviewSupplier_Factory(Provider<TimedDataRepository> timedDataRepositoryProvider,
      Provider<PreviewCacher> previewCacherProvider) {
    this.timedDataRepositoryProvider = timedDataRepositoryProvider;
    this.previewCacherProvider = previewCacherProvider;
  }

  @Override
  public PreviewSupplier get() {
    // Each get() builds a new supplier with its own refresh task and empty cache, so cached timed
    // data is shared only by code that holds the same instance.
    return new PreviewSupplier(timedDataRepositoryProvider.get(), previewCacherProvider.get());
  }

  public static PreviewSupplier_Factory create(
      Provider<TimedDataRepository> timedDataRepositoryProvider,
      Provider<PreviewCacher> previewCacherProvider) {
    return new PreviewSupplier_Factory(timedDataRepositoryProvider, previewCacherProvider);
  }

  public static PreviewSupplier newInstance(TimedDataRepository timedDataRepository,
      PreviewCacher previewCacher) {
    return new PreviewSupplier(timedDataRepository, previewCacher);
  }
}
