/*
 * Supplies the OkHttpClient dependency: get() takes a builder helper from builderHelperProvider
 * and passes it to AndroidModule.provideOkHttpClient. The factory keeps no client, so each get()
 * reaches the module again.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.OkHttpClientBuilderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AndroidModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AndroidModule module;

  private final Provider<OkHttpClientBuilderHelper> builderHelperProvider;

  public AndroidModule_ProvideOkHttpClientFactory(AndroidModule module,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider) {
    this.module = module;
    this.builderHelperProvider = builderHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, builderHelperProvider.get());
  }

  public static AndroidModule_ProvideOkHttpClientFactory create(AndroidModule module,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider) {
    // No provider is queried here, since resolution waits until get().
    return new AndroidModule_ProvideOkHttpClientFactory(module, builderHelperProvider);
  }

  public static OkHttpClient provideOkHttpClient(AndroidModule instance,
      OkHttpClientBuilderHelper builderHelper) {
    // Throws a NullPointerException instead of returning null when the module yields no client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builderHelper));
  }
}
