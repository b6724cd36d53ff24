/*
 * Sets the presenter's mVodRepository field from a provider. Each injectMembers call takes one
 * instance from the provider and assigns it through the static helper, which can also be called
 * directly with a given repository.
 */
package cz.garrolix.androidtv.vod.category;

import cz.garrolix.androidtv.repository.VodRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodCategoryFragmentPresenter_MembersInjector implements MembersInjector<VodCategoryFragmentPresenter> {
  private final Provider<VodRepository> mVodRepositoryProvider;

  public VodCategoryFragmentPresenter_MembersInjector(Provider<VodRepository> mVodRepositoryProvider) {
    this.mVodRepositoryProvider = mVodRepositoryProvider;
  }

  public static MembersInjector<VodCategoryFragmentPresenter> create(Provider<VodRepository> mVodRepositoryProvider) {
    return new VodCategoryFragmentPresenter_MembersInjector(mVodRepositoryProvider);
  }

  @Override
  public void injectMembers(VodCategoryFragmentPresenter instance) {
    injectMVodRepository(instance, mVodRepositoryProvider.get());
  }

  public static void injectMVodRepository(VodCategoryFragmentPresenter instance, VodRepository mVodRepository) {
    // Writes the package-visible field directly, so the field must not be private.
    instance.mVodRepository = mVodRepository;
  }
}
