/*
 * Adapts RepositoryModule.providesSettingsRepository to Dagger's Factory interface. get() takes a
 * Context from the provider and hands it to the static helper, which calls the module and throws
 * on a null result. The factory keeps nothing, so repeated get() calls build separate
 * SettingsRepository objects.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final RepositoryModule module;

  // Queried inside get() each time, so the Context is looked up per call rather than captured at
  // construction.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesSettingsRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    return providesSettingsRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesSettingsRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesSettingsRepositoryFactory(module, contextProvider);
  }

  public static SettingsRepository providesSettingsRepository(RepositoryModule instance,
      Context context) {
    // A null SettingsRepository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSettingsRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
