/*
 * Sets the AppData field of ActionResultFragment from a Provider. injectMembers fetches a value on
 * each call, and the static injectMAppData writes the field directly.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import cz.garrolix.androidtv.model.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionResultFragment_MembersInjector implements MembersInjector<ActionResultFragment> {
  private final Provider<AppData> mAppDataProvider;

  public ActionResultFragment_MembersInjector(Provider<AppData> mAppDataProvider) {
    this.mAppDataProvider = mAppDataProvider;
  }

  public static MembersInjector<ActionResultFragment> create(Provider<AppData> mAppDataProvider) {
    return new ActionResultFragment_MembersInjector(mAppDataProvider);
  }

  @Override
  public void injectMembers(ActionResultFragment instance) {
    // A new get() happens on every injection, so whether instances are shared is decided by the
    // provider, not here.
    injectMAppData(instance, mAppDataProvider.get());
  }

  public static void injectMAppData(ActionResultFragment instance, AppData mAppData) {
    // Writes the field directly, which needs mAppData to be non-private and in the same package.
    instance.mAppData = mAppData;
  }
}
