/*
 * Bridges RepositoryModule.providesProgramRepository to Dagger's Factory interface. Each get()
 * obtains a Context from the provider and forwards it to the static helper, which calls the module
 * and throws if it gets null. Nothing is cached, so every call creates a new ProgramRepository.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.repository.ProgramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesProgramRepositoryFactory implements Factory<ProgramRepository> {
  private final RepositoryModule module;

  // Asked for a Context on every get(), not at construction, so each repository uses the
  // provider's current Context.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesProgramRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgramRepository get() {
    return providesProgramRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesProgramRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesProgramRepositoryFactory(module, contextProvider);
  }

  public static ProgramRepository providesProgramRepository(RepositoryModule instance,
      Context context) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesProgramRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
