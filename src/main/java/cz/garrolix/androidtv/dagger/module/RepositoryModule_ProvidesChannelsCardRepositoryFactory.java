/*
 * Adapts RepositoryModule.providesChannelsCardRepository to Dagger's Factory interface and yields
 * a PlaylistRepository. get() first pulls a Context from the provider, then passes it to the
 * static helper, which calls the module and throws if the result is null. No instance is held
 * here, so each get() constructs a new repository.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.repository.PlaylistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesChannelsCardRepositoryFactory implements Factory<PlaylistRepository> {
  private final RepositoryModule module;

  // Read only inside get(), never in the constructor, so the Context is resolved lazily on each
  // call.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesChannelsCardRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistRepository get() {
    return providesChannelsCardRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesChannelsCardRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesChannelsCardRepositoryFactory(module, contextProvider);
  }

  public static PlaylistRepository providesChannelsCardRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesChannelsCardRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
