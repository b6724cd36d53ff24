/*
 * Creates MoreInfoDetailContentViewModel for Dagger from a single ContentRepository provider. The
 * get method resolves the repository on every call and passes it to newInstance, which calls the
 * constructor, so each call returns a new view model.
 */
package cz.garrolix.android.screens.detail_content;

import cz.garrolix.android.repository.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreInfoDetailContentViewModel_Factory implements Factory<MoreInfoDetailContentViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public MoreInfoDetailContentViewModel_Factory(
      Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public MoreInfoDetailContentViewModel get() {
    return newInstance(contentRepositoryProvider.get());
  }

  public static MoreInfoDetailContentViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new MoreInfoDetailContentViewModel_Factory(contentRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, bypassing the provider.
   */
  public static MoreInfoDetailContentViewModel newInstance(ContentRepository contentRepository) {
    return new MoreInfoDetailContentViewModel(contentRepository);
  }
}
