/*
 * Builds RootDetailContentViewModel instances for Dagger from five providers: app context, content
 * repository, event repository, time info and error-to-message converter. The create method only
 * stores the providers. The get method resolves all of them on every call and passes the results
 * to newInstance, which calls the constructor, so each call yields a new view model.
 */
package cz.garrolix.android.screens.detail_content;

import android.content.Context;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.repository.ContentRepository;
import cz.garrolix.android.repository.EventRepository;
import cz.garrolix.android.screens.detail.ErrorToMessageConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootDetailContentViewModel_Factory implements Factory<RootDetailContentViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<ErrorToMessageConverter> errorToMessageConverterProvider;

  public RootDetailContentViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<ErrorToMessageConverter> errorToMessageConverterProvider) {
    this.appContextProvider = appContextProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.errorToMessageConverterProvider = errorToMessageConverterProvider;
  }

  @Override
  public RootDetailContentViewModel get() {
    // Providers are resolved left to right before construction, so an exception from any of them
    // stops creation before the view model exists.
    return newInstance(appContextProvider.get(), contentRepositoryProvider.get(), eventRepositoryProvider.get(), timeInfoProvider.get(), errorToMessageConverterProvider.get());
  }

  /**
   * Performs no argument checks, so a null provider only fails when get later calls it.
   */
  public static RootDetailContentViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<ErrorToMessageConverter> errorToMessageConverterProvider) {
    return new RootDetailContentViewModel_Factory(appContextProvider, contentRepositoryProvider, eventRepositoryProvider, timeInfoProvider, errorToMessageConverterProvider);
  }

  /**
   * Builds the view model from existing dependencies without providers; argument order must match
   * the RootDetailContentViewModel constructor.
   */
  public static RootDetailContentViewModel newInstance(Context appContext,
      ContentRepository contentRepository, EventRepository eventRepository, TimeInfo timeInfo,
      ErrorToMessageConverter errorToMessageConverter) {
    return new RootDetailContentViewModel(appContext, contentRepository, eventRepository, timeInfo, errorToMessageConverter);
  }
}
