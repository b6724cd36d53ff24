/*
 * Wraps RepositoryModule.providesEpgRepository as a Dagger Factory for the EpgRepository
 * interface. get() fetches a Context from the provider and passes it to the static helper, which
 * calls the module and rejects null. This class holds no result, so each get() produces a separate
 * repository.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesEpgRepositoryFactory implements Factory<EpgRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesEpgRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EpgRepository get() {
    // The object returned is the module's EpgRepositoryImpl, typed here only as EpgRepository.
    return providesEpgRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesEpgRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesEpgRepositoryFactory(module, contextProvider);
  }

  public static EpgRepository providesEpgRepository(RepositoryModule instance, Context context) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesEpgRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
