/*
 * Dagger members injector for UpdateRecommendationsService that holds providers for the EPG
 * repository and Picasso. On each injectMembers call it takes one of each and assigns it to the
 * service's package-visible fields through static helpers.
 */
package cz.garrolix.androidtv.service;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRecommendationsService_MembersInjector implements MembersInjector<UpdateRecommendationsService> {
  private final Provider<EpgRepository> mEpgRepositoryProvider;

  private final Provider<Picasso> picassoProvider;

  public UpdateRecommendationsService_MembersInjector(Provider<EpgRepository> mEpgRepositoryProvider, Provider<Picasso> picassoProvider) {
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<UpdateRecommendationsService> create(Provider<EpgRepository> mEpgRepositoryProvider, Provider<Picasso> picassoProvider) {
    return new UpdateRecommendationsService_MembersInjector(mEpgRepositoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(UpdateRecommendationsService instance) {
    // Both fields must be filled before onHandleIntent runs, since it reads top live events from
    // the repository and loads posters through Picasso; the repository is set first.
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectMEpgRepository(UpdateRecommendationsService instance, EpgRepository mEpgRepository) {
    instance.mEpgRepository = mEpgRepository;
  }

  public static void injectPicasso(UpdateRecommendationsService instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
