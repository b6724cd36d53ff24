/*
 * Wraps RepositoryModule.providesTimeShiftRepository as a Dagger Factory. get() pulls a Context
 * from the provider and passes it to the static helper, which calls the module and rejects a null
 * result. No result is stored, so each get() constructs a new TimeShiftRepository.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.repository.TimeShiftRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesTimeShiftRepositoryFactory implements Factory<TimeShiftRepository> {
  private final RepositoryModule module;

  // Read only in get(), so the Context is resolved at each call and not when this factory is
  // built.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesTimeShiftRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeShiftRepository get() {
    return providesTimeShiftRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesTimeShiftRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesTimeShiftRepositoryFactory(module, contextProvider);
  }

  public static TimeShiftRepository providesTimeShiftRepository(RepositoryModule instance,
      Context context) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providesTimeShiftRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
