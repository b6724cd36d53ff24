/*
 * Dagger factory for the WifiManager. get() resolves a Context from contextProvider and passes it
 * with the module to the static provideWifiManager. That method returns the service the module
 * looks up after a null check.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AndroidModule module;

  /**
   * Only a source of the Context; the module itself switches to that Context's application context
   * for the lookup.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideWifiManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return provideWifiManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideWifiManagerFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message below if the lookup yields null.
   */
  public static WifiManager provideWifiManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
