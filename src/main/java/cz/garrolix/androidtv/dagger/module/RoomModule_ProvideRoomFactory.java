/*
 * Dagger factory for AppDatabase. Each get takes a Context from its provider and calls
 * RoomModule.provideRoom, holding no database itself, so whether one instance is shared depends on
 * how the component scopes this binding.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideRoomFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideRoomFactory(RoomModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideRoom(module, contextProvider.get());
  }

  public static RoomModule_ProvideRoomFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvideRoomFactory(module, contextProvider);
  }

  public static AppDatabase provideRoom(RoomModule instance, Context context) {
    // A null database from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRoom(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
