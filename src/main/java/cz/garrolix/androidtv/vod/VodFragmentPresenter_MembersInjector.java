/*
 * Dagger members injector for VodFragmentPresenter. injectMembers takes a VodRepository from the
 * provider and stores it in the package-visible mVodRepository field through injectMVodRepository.
 */
package cz.garrolix.androidtv.vod;

import cz.garrolix.androidtv.repository.VodRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodFragmentPresenter_MembersInjector
    implements MembersInjector<VodFragmentPresenter> {
  private final Provider<VodRepository> mVodRepositoryProvider;

  public VodFragmentPresenter_MembersInjector(Provider<VodRepository> mVodRepositoryProvider) {
    this.mVodRepositoryProvider = mVodRepositoryProvider;
  }

  public static MembersInjector<VodFragmentPresenter> create(
      Provider<VodRepository> mVodRepositoryProvider) {
    return new VodFragmentPresenter_MembersInjector(mVodRepositoryProvider);}

  @Override
  public void injectMembers(VodFragmentPresenter instance) {
    // This must run before the presenter constructor reaches addRepository, which reads this
    // field.
    injectMVodRepository(instance, mVodRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so mVodRepository must stay non-private.
   */
  public static void injectMVodRepository(VodFragmentPresenter instance, VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }
}
