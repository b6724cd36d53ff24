/*
 * Dagger factory for the application Context. It needs only the module, and each get() goes
 * through the static provide method, which null-checks the module's result.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_ProvidesApplicationFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_ProvidesApplicationFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplication(module);
  }

  public static AppContextModule_ProvidesApplicationFactory create(AppContextModule module) {
    return new AppContextModule_ProvidesApplicationFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module's getApplicationContext call
   * yields null.
   */
  public static Context providesApplication(AppContextModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
