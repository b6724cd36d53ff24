/*
 * Supplies WarningAlertDialogUtil objects to Dagger by wrapping the AlertDialogUtil its provider
 * returns. create() builds a factory around a provider, and newInstance constructs the util
 * directly from an AlertDialogUtil.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WarningAlertDialogUtil_Factory implements Factory<WarningAlertDialogUtil> {
  private final Provider<AlertDialogUtil> alertDialogUtilProvider;

  public WarningAlertDialogUtil_Factory(Provider<AlertDialogUtil> alertDialogUtilProvider) {
    this.alertDialogUtilProvider = alertDialogUtilProvider;
  }

  @Override
  public WarningAlertDialogUtil get() {
    // The provider is asked again on every call, so it decides whether AlertDialogUtil instances
    // are shared.
    return newInstance(alertDialogUtilProvider.get());
  }

  public static WarningAlertDialogUtil_Factory create(
      Provider<AlertDialogUtil> alertDialogUtilProvider) {
    return new WarningAlertDialogUtil_Factory(alertDialogUtilProvider);
  }

  public static WarningAlertDialogUtil newInstance(AlertDialogUtil alertDialogUtil) {
    return new WarningAlertDialogUtil(alertDialogUtil);
  }
}
