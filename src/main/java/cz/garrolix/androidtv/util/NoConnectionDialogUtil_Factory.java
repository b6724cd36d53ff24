/*
 * Dagger factory for NoConnectionDialogUtil: get asks the stored provider for an AlertDialogUtil
 * and constructs a new instance around it on each call. create wraps a provider into a factory,
 * and newInstance builds from an AlertDialogUtil already at hand.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoConnectionDialogUtil_Factory implements Factory<NoConnectionDialogUtil> {
  private final Provider<AlertDialogUtil> alertDialogUtilProvider;

  public NoConnectionDialogUtil_Factory(Provider<AlertDialogUtil> alertDialogUtilProvider) {
    this.alertDialogUtilProvider = alertDialogUtilProvider;
  }

  @Override
  public NoConnectionDialogUtil get() {
    return new NoConnectionDialogUtil(alertDialogUtilProvider.get());
  }

  public static NoConnectionDialogUtil_Factory create(
      Provider<AlertDialogUtil> alertDialogUtilProvider) {
    return new NoConnectionDialogUtil_Factory(alertDialogUtilProvider);
  }

  public static NoConnectionDialogUtil newInstance(AlertDialogUtil alertDialogUtil) {
    return new NoConnectionDialogUtil(alertDialogUtil);
  }
}
