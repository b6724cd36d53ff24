/*
 * Dagger factory for the default SharedPreferences. get() resolves a Context from contextProvider
 * and passes it with the module to the static provideSharedPreferences. That method returns what
 * the module obtains from PreferenceManager after a null check.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  /**
   * Read again on each get(), so any reuse of the result comes from the component's scoping, not
   * from this field.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideSharedPreferencesFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static SharedPreferences provideSharedPreferences(AndroidModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
