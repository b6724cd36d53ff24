/*
 * Dagger factory for ConnectivityManager. Each get takes a Context from its provider and calls
 * AndroidModule.provideConnectivityManager, keeping no instance itself. The static
 * provideConnectivityManager throws NullPointerException with the message shown if the module
 * returns null, because the module method is not marked @Nullable.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideConnectivityManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideConnectivityManagerFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * Along this path a null manager fails here, whereas Util.isNetworkAvailable checks its own
   * lookup for null.
   */
  public static ConnectivityManager provideConnectivityManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
