/*
 * Exposes RepositoryModule.providesPvrRepository as a Dagger Factory. get() resolves a Context
 * through the provider and passes it to the static helper, which invokes the module and rejects
 * null. Because no instance is kept here, each get() yields a new PvrRepository.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.repository.PvrRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesPvrRepositoryFactory implements Factory<PvrRepository> {
  private final RepositoryModule module;

  // Resolved only when get() runs, so constructing this factory does not require a Context yet.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesPvrRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PvrRepository get() {
    return providesPvrRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesPvrRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesPvrRepositoryFactory(module, contextProvider);
  }

  public static PvrRepository providesPvrRepository(RepositoryModule instance, Context context) {
    // A null result from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesPvrRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
