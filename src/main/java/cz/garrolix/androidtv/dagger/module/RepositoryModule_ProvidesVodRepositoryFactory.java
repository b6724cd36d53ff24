/*
 * Exposes RepositoryModule.providesVodRepository as a Dagger Factory. get() fetches a Context
 * through the provider and passes it to the static helper, which calls the module and rejects
 * null. This class holds no instance, so each get() returns a new VodRepository.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.repository.VodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesVodRepositoryFactory implements Factory<VodRepository> {
  private final RepositoryModule module;

  // Consulted on every get() rather than in the constructor, so the Context is resolved lazily per
  // call.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesVodRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VodRepository get() {
    return providesVodRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesVodRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesVodRepositoryFactory(module, contextProvider);
  }

  public static VodRepository providesVodRepository(RepositoryModule instance, Context context) {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesVodRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
