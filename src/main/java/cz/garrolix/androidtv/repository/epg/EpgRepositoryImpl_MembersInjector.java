/*
 * Fills the injectable fields of an EpgRepositoryImpl that already exists, rather than
 * constructing one. create captures six providers. injectMembers asks each provider for a value
 * and assigns it through the matching static inject method, in this order: time info, playlist
 * repository, API, cache database, bus, preferences. The static setters are public, so a single
 * field can also be set alone. They write fields directly, so those fields cannot be private. The
 * repository's fields stay unset until injectMembers has run.
 */
package cz.garrolix.androidtv.repository.epg;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpgRepositoryImpl_MembersInjector implements MembersInjector<EpgRepositoryImpl> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<EpgCacheDatabaseCalls> databaseProvider;

  private final Provider<EpgRepositoryImpl.Bus> busProvider;

  private final Provider<PreferenceUtil2> preferencesProvider;

  public EpgRepositoryImpl_MembersInjector(Provider<TimeInfo> timeInfoProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider, Provider<ApiCalls> apiProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<EpgRepositoryImpl.Bus> busProvider,
      Provider<PreferenceUtil2> preferencesProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EpgRepositoryImpl> create(
      Provider<TimeInfo> timeInfoProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider, Provider<ApiCalls> apiProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<EpgRepositoryImpl.Bus> busProvider,
      Provider<PreferenceUtil2> preferencesProvider) {
    return new EpgRepositoryImpl_MembersInjector(timeInfoProvider, playlistRepositoryProvider, apiProvider, databaseProvider, busProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(EpgRepositoryImpl instance) {
    // Each provider is asked once per injectMembers call, so injecting two instances draws two
    // values from every provider. Whether those values are the same object depends on the
    // providers.
    injectTimeInfo(instance, timeInfoProvider.get());
    injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectTimeInfo(EpgRepositoryImpl instance, TimeInfo timeInfo) {
    // Plain assignment with no check, so a null from a provider is stored as it is.
    instance.timeInfo = timeInfo;
  }

  public static void injectPlaylistRepository(EpgRepositoryImpl instance,
      PlaylistRepository playlistRepository) {
    instance.playlistRepository = playlistRepository;
  }

  public static void injectApi(EpgRepositoryImpl instance, ApiCalls api) {
    instance.api = api;
  }

  public static void injectDatabase(EpgRepositoryImpl instance, EpgCacheDatabaseCalls database) {
    instance.database = database;
  }

  public static void injectBus(EpgRepositoryImpl instance, EpgRepositoryImpl.Bus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(EpgRepositoryImpl instance, PreferenceUtil2 preferences) {
    instance.preferences = preferences;
  }
}
