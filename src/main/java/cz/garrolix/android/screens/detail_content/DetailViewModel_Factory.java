/*
 * Builds DetailViewModel instances for Dagger from eight providers held in final fields. The
 * create method only stores the providers. The get method resolves each provider in constructor
 * order on every call and passes the results to newInstance, which calls the DetailViewModel
 * constructor. Each call to get therefore makes a new view model with freshly resolved
 * dependencies.
 */
package cz.garrolix.android.screens.detail_content;

import android.content.Context;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.EventRepository;
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper;
import cz.garrolix.android.screens.detail.ErrorToMessageConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider;

  private final Provider<ErrorToMessageConverter> errorToMessageConverterProvider;

  private final Provider<StringProvider> stringProvider;

  public DetailViewModel_Factory(Provider<Context> appContextProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<PinInfo> pinInfoProvider, Provider<EventRepository> eventRepositoryProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider,
      Provider<ErrorToMessageConverter> errorToMessageConverterProvider,
      Provider<StringProvider> stringProvider) {
    this.appContextProvider = appContextProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.legacyPlayableContentMapperProvider = legacyPlayableContentMapperProvider;
    this.errorToMessageConverterProvider = errorToMessageConverterProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DetailViewModel get() {
    // Every provider is resolved before the constructor runs, so an exception from any provider
    // aborts creation and no partial view model exists.
    return newInstance(appContextProvider.get(), timeInfoProvider.get(), mainRxBusProvider.get(), pinInfoProvider.get(), eventRepositoryProvider.get(), legacyPlayableContentMapperProvider.get(), errorToMessageConverterProvider.get(), stringProvider.get());
  }

  /**
   * Performs no checks on its arguments, so a null provider only fails later, when get calls it.
   */
  public static DetailViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<PinInfo> pinInfoProvider, Provider<EventRepository> eventRepositoryProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider,
      Provider<ErrorToMessageConverter> errorToMessageConverterProvider,
      Provider<StringProvider> stringProvider) {
    return new DetailViewModel_Factory(appContextProvider, timeInfoProvider, mainRxBusProvider, pinInfoProvider, eventRepositoryProvider, legacyPlayableContentMapperProvider, errorToMessageConverterProvider, stringProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no providers involved.
   * The argument order must match the DetailViewModel constructor.
   */
  public static DetailViewModel newInstance(Context appContext, TimeInfo timeInfo,
      MainRxBus mainRxBus, PinInfo pinInfo, EventRepository eventRepository,
      LegacyPlayableContentMapper legacyPlayableContentMapper,
      ErrorToMessageConverter errorToMessageConverter, StringProvider stringProvider) {
    return new DetailViewModel(appContext, timeInfo, mainRxBus, pinInfo, eventRepository, legacyPlayableContentMapper, errorToMessageConverter, stringProvider);
  }
}
