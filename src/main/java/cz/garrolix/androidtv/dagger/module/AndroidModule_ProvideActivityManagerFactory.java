/*
 * Dagger factory for ActivityManager. Each get takes a Context from its provider and calls
 * AndroidModule.provideActivityManager, keeping no instance itself. The static
 * provideActivityManager throws NullPointerException with the message shown if the module returns
 * null, because the module method is not marked @Nullable.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;
import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideActivityManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    // The Context is requested anew on each call.
    return provideActivityManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideActivityManagerFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideActivityManagerFactory(module, contextProvider);
  }

  public static ActivityManager provideActivityManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideActivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
