/*
 * Dagger factory that supplies Resources through an injected ResourceWrapper. Each get() resolves
 * the wrapper and passes it with the module to the static provideResources, which null-checks what
 * the wrapper's getResources returned.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.res.Resources;

import cz.garrolix.androidtv.util.ResourceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  /**
   * Resolved on every get(), since the factory keeps no resolved value of its own.
   */
  private final Provider<ResourceWrapper> resourceWrapperProvider;

  public AndroidModule_ProvideResourcesFactory(
      AndroidModule module, Provider<ResourceWrapper> resourceWrapperProvider) {
    this.module = module;
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, resourceWrapperProvider.get());
  }

  public static AndroidModule_ProvideResourcesFactory create(
      AndroidModule module, Provider<ResourceWrapper> resourceWrapperProvider) {
    return new AndroidModule_ProvideResourcesFactory(module, resourceWrapperProvider);
  }

  /**
   * A null from the wrapper is not passed on: this throws NullPointerException with the message
   * below, which also stops the DisplayMetrics binding that depends on Resources.
   */
  public static Resources provideResources(AndroidModule instance,
      ResourceWrapper resourceWrapper) {
    return Preconditions.checkNotNull(instance.provideResources(resourceWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
