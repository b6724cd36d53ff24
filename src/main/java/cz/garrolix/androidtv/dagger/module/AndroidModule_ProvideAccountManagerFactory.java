/*
 * Dagger factory that builds an AccountManager from a Context. The constructor and create() only
 * store the module and provider. Each get() pulls a Context from contextProvider, passes it with
 * the module to the static provideAccountManager, and that method returns the module's result
 * after a null check.
 */
package cz.garrolix.androidtv.dagger.module;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAccountManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideAccountManagerFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null instead of an
   * AccountManager.
   */
  public static AccountManager provideAccountManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAccountManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
