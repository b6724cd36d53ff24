/*
 * Builds a TransitionReporter from a CollectorApi and a TimeInfo for Dagger. get() reads one value
 * from each Provider on every call and passes them to newInstance, so each get() constructs a new
 * TransitionReporter. create() builds the factory from providers, and newInstance() builds the
 * reporter directly from ready values.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionReporter_Factory implements Factory<TransitionReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public TransitionReporter_Factory(Provider<CollectorApi> collectorApiProvider,
      Provider<TimeInfo> timeInfoProvider) {
    this.collectorApiProvider = collectorApiProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  @Override
  public TransitionReporter get() {
    // Providers are read in the constructor's parameter order, collector API first and time info
    // second.
    return newInstance(collectorApiProvider.get(), timeInfoProvider.get());
  }

  public static TransitionReporter_Factory create(Provider<CollectorApi> collectorApiProvider,
      Provider<TimeInfo> timeInfoProvider) {
    return new TransitionReporter_Factory(collectorApiProvider, timeInfoProvider);
  }

  public static TransitionReporter newInstance(CollectorApi collectorApi, TimeInfo timeInfo) {
    return new TransitionReporter(collectorApi, timeInfo);
  }
}
