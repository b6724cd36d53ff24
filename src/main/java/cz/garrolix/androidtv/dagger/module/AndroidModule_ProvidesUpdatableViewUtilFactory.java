/*
 * Dagger factory for UpdatableViewUtil. get() resolves a Context from contextProvider and passes
 * it with the module to the static providesUpdatableViewUtil, which null-checks the result. The
 * module creates a new object on every call and this factory adds no caching, so each get() yields
 * a distinct instance.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesUpdatableViewUtilFactory implements Factory<UpdatableViewUtil> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidesUpdatableViewUtilFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdatableViewUtil get() {
    return providesUpdatableViewUtil(module, contextProvider.get());
  }

  public static AndroidModule_ProvidesUpdatableViewUtilFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvidesUpdatableViewUtilFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null; with the
   * module's constructor call that cannot happen.
   */
  public static UpdatableViewUtil providesUpdatableViewUtil(AndroidModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesUpdatableViewUtil(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
