/*
 * Supplies PinLoginModel objects for Dagger from nine held providers: API calls, the playlist,
 * user, recommendation and EPG repositories, a CollectorApi, TimeInfo, an Android Context and the
 * AccountManager. The factory keeps only the provider references and caches nothing. get resolves
 * all nine on each call and hands the values to newInstance, which passes them positionally to the
 * PinLoginModel constructor. create is a static alias for the constructor, so wiring code can
 * build the factory without calling new itself.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login;

import android.accounts.AccountManager;
import android.content.Context;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.RecommendationRepository;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLoginModel_Factory implements Factory<PinLoginModel> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<CollectorApi> collectorApiProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Providers are stored without checks. A null provider shows up only later, as a
   * NullPointerException when get calls it.
   */
  public PinLoginModel_Factory(Provider<ApiCalls> apiProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<CollectorApi> collectorApiProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.collectorApiProvider = collectorApiProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PinLoginModel get() {
    // The nine get calls run left to right, in constructor-parameter order. If one provider
    // throws, the providers after it are not called and no model is made. Each successful call
    // returns a new PinLoginModel, even when some of its dependencies are shared instances.
    return newInstance(apiProvider.get(), playlistRepositoryProvider.get(), userRepositoryProvider.get(), recommendationRepositoryProvider.get(), epgRepositoryProvider.get(), collectorApiProvider.get(), timeInfoProvider.get(), contextProvider.get(), accountManagerProvider.get());
  }

  public static PinLoginModel_Factory create(Provider<ApiCalls> apiProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<CollectorApi> collectorApiProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider) {
    return new PinLoginModel_Factory(apiProvider, playlistRepositoryProvider, userRepositoryProvider, recommendationRepositoryProvider, epgRepositoryProvider, collectorApiProvider, timeInfoProvider, contextProvider, accountManagerProvider);
  }

  /**
   * This is the single place that maps the nine arguments onto the PinLoginModel constructor. Two
   * parameters of the same type would be caught by the compiler, but swapped arguments of
   * different types are not. Tests or other wiring can pass ready values here without building
   * providers.
   */
  public static PinLoginModel newInstance(ApiCalls api,
      PlaylistRepository playlistRepository, UserRepository userRepository,
      RecommendationRepository recommendationRepository, EpgRepository epgRepository,
      CollectorApi collectorApi, TimeInfo timeInfo, Context context,
      AccountManager accountManager) {
    return new PinLoginModel(api, playlistRepository, userRepository, recommendationRepository, epgRepository, collectorApi, timeInfo, context, accountManager);
  }
}
