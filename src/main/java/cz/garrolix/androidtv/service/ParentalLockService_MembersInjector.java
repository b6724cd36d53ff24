/*
 * Dagger members injector for ParentalLockService holding one provider per injectable field: the
 * API client, the playlist repository and the PVR repository. injectMembers asks each provider for
 * an instance in that order and assigns it through a static helper that writes the package-visible
 * field directly.
 */
package cz.garrolix.androidtv.service;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentalLockService_MembersInjector implements MembersInjector<ParentalLockService> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<PvrRepository> mPvrRepositoryProvider;

  public ParentalLockService_MembersInjector(Provider<ApiCalls> mApiProvider, Provider<PlaylistRepository> mPlaylistRepositoryProvider, Provider<PvrRepository> mPvrRepositoryProvider) {
    this.mApiProvider = mApiProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mPvrRepositoryProvider = mPvrRepositoryProvider;
  }

  /**
   * Static factory used in place of the constructor; it only forwards the three providers and
   * performs no injection itself.
   */
  public static MembersInjector<ParentalLockService> create(Provider<ApiCalls> mApiProvider, Provider<PlaylistRepository> mPlaylistRepositoryProvider, Provider<PvrRepository> mPvrRepositoryProvider) {
    return new ParentalLockService_MembersInjector(mApiProvider, mPlaylistRepositoryProvider, mPvrRepositoryProvider);
  }

  @Override
  public void injectMembers(ParentalLockService instance) {
    // All three fields must be set before the pin methods run, since those use the API client and
    // both repositories.
    injectMApi(instance, mApiProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMPvrRepository(instance, mPvrRepositoryProvider.get());
  }

  public static void injectMApi(ParentalLockService instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPlaylistRepository(ParentalLockService instance, PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  public static void injectMPvrRepository(ParentalLockService instance, PvrRepository mPvrRepository) {
    instance.mPvrRepository = mPvrRepository;
  }
}
