/*
 * Sets PlaylistRepository's API client and EPG bus from two providers, asking each provider once
 * per injectMembers call. The static setters let other code in this package assign a single field.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistRepository_MembersInjector implements MembersInjector<PlaylistRepository> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<EpgRepositoryImpl.Bus> mEpgBusProvider;

  public PlaylistRepository_MembersInjector(Provider<ApiCalls> mApiProvider,
      Provider<EpgRepositoryImpl.Bus> mEpgBusProvider) {
    this.mApiProvider = mApiProvider;
    this.mEpgBusProvider = mEpgBusProvider;
  }

  public static MembersInjector<PlaylistRepository> create(Provider<ApiCalls> mApiProvider,
      Provider<EpgRepositoryImpl.Bus> mEpgBusProvider) {
    return new PlaylistRepository_MembersInjector(mApiProvider, mEpgBusProvider);
  }

  @Override
  public void injectMembers(PlaylistRepository instance) {
    injectMApi(instance, mApiProvider.get());
    injectMEpgBus(instance, mEpgBusProvider.get());
  }

  public static void injectMApi(PlaylistRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  /**
   * getPlaylistFromApi posts each received playlist to this bus, so it must be set before any
   * playlist request.
   */
  public static void injectMEpgBus(PlaylistRepository instance, EpgRepositoryImpl.Bus mEpgBus) {
    instance.mEpgBus = mEpgBus;
  }
}
