/*
 * Builds a ContentDetailViewModel from seven dependencies: an Android Context, the event detail,
 * event and series repositories, a playable converter, time info and a string provider. Each get()
 * call asks every Provider for a value in constructor order and passes the values to newInstance.
 * Each get() therefore returns a new view model, while whether the dependencies are shared depends
 * on how each Provider is scoped. create is the static way to wire the Providers. newInstance lets
 * a caller that already holds the values skip the Providers.
 */
package cz.garrolix.android.screens.detail.content;

import android.content.Context;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableConverter;
import cz.garrolix.android.repository.EventDetailRepository;
import cz.garrolix.android.repository.EventRepository;
import cz.garrolix.android.repository.SeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDetailViewModel_Factory implements Factory<ContentDetailViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the EventDetailRepository, passed as the constructor's second argument. It is
   * distinct from eventRepositoryProvider, which supplies the EventRepository.
   */
  private final Provider<EventDetailRepository> repositoryProvider;

  private final Provider<PlayableConverter> playableConverterProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<StringProvider> stringProvider;

  public ContentDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<EventDetailRepository> repositoryProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.playableConverterProvider = playableConverterProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ContentDetailViewModel get() {
    // The Provider order must match newInstance's parameters. All seven parameter types differ, so
    // a mismatch fails to compile instead of passing the wrong value.
    return newInstance(contextProvider.get(), repositoryProvider.get(), playableConverterProvider.get(), eventRepositoryProvider.get(), seriesRepositoryProvider.get(), timeInfoProvider.get(), stringProvider.get());
  }

  public static ContentDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EventDetailRepository> repositoryProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider) {
    return new ContentDetailViewModel_Factory(contextProvider, repositoryProvider, playableConverterProvider, eventRepositoryProvider, seriesRepositoryProvider, timeInfoProvider, stringProvider);
  }

  public static ContentDetailViewModel newInstance(Context context,
      EventDetailRepository repository, PlayableConverter playableConverter,
      EventRepository eventRepository, SeriesRepository seriesRepository, TimeInfo timeInfo,
      StringProvider stringProvider) {
    // No caching here: every call constructs a separate view model.
    return new ContentDetailViewModel(context, repository, playableConverter, eventRepository, seriesRepository, timeInfo, stringProvider);
  }
}
