/*
 * Bridges RepositoryModule.providesTimedDataRepositoryImpl to Dagger's Factory interface for the
 * TimedDataRepository type. get() obtains a Context from the provider and forwards it to the
 * static helper, which invokes the module and throws if the result is null. Nothing is cached, so
 * every get() creates a new repository.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.android.seekbarpreview.TimedDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesTimedDataRepositoryImplFactory implements Factory<TimedDataRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesTimedDataRepositoryImplFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimedDataRepository get() {
    // The module's TimedDataRepositoryImpl comes back typed only as TimedDataRepository, so
    // callers see just the interface.
    return providesTimedDataRepositoryImpl(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesTimedDataRepositoryImplFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesTimedDataRepositoryImplFactory(module, contextProvider);
  }

  public static TimedDataRepository providesTimedDataRepositoryImpl(RepositoryModule instance,
      Context context) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesTimedDataRepositoryImpl(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
