/*
 * Dagger members injector that writes the ParentalLockService, the PinUtil and the bad-PIN message
 * into a PinDialogFragmentPresenter's fields. The constructor and create only keep the three
 * providers. injectMembers draws one value from each provider, in that order, and passes it to the
 * matching static method, which assigns the field directly; those methods can also be called on
 * their own.
 */
package cz.garrolix.androidtv.pindialog;

import cz.garrolix.androidtv.service.ParentalLockService;
import cz.garrolix.androidtv.util.PinUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDialogFragmentPresenter_MembersInjector implements MembersInjector<PinDialogFragmentPresenter> {
  private final Provider<ParentalLockService> mParentalLockServiceProvider;

  private final Provider<PinUtil> pinUtilProvider;

  private final Provider<String> mErrorBadPinProvider;

  public PinDialogFragmentPresenter_MembersInjector(
      Provider<ParentalLockService> mParentalLockServiceProvider,
      Provider<PinUtil> pinUtilProvider,
      Provider<String> mErrorBadPinProvider) {
    this.mParentalLockServiceProvider = mParentalLockServiceProvider;
    this.pinUtilProvider = pinUtilProvider;
    this.mErrorBadPinProvider = mErrorBadPinProvider;
  }

  public static MembersInjector<PinDialogFragmentPresenter> create(
      Provider<ParentalLockService> mParentalLockServiceProvider,
      Provider<PinUtil> pinUtilProvider,
      Provider<String> mErrorBadPinProvider) {
    return new PinDialogFragmentPresenter_MembersInjector(mParentalLockServiceProvider, pinUtilProvider, mErrorBadPinProvider);
  }

  /**
   * Each call gets fresh values from the providers, so each presenter receives whatever the
   * bindings give at that moment.
   */
  @Override
  public void injectMembers(PinDialogFragmentPresenter instance) {
    injectMParentalLockService(instance, mParentalLockServiceProvider.get());
    injectPinUtil(instance, pinUtilProvider.get());
    injectMErrorBadPin(instance, mErrorBadPinProvider.get());
  }

  public static void injectMParentalLockService(PinDialogFragmentPresenter instance,
      ParentalLockService mParentalLockService) {
    instance.mParentalLockService = mParentalLockService;
  }

  public static void injectPinUtil(PinDialogFragmentPresenter instance, PinUtil pinUtil) {
    instance.pinUtil = pinUtil;
  }

  public static void injectMErrorBadPin(PinDialogFragmentPresenter instance, String mErrorBadPin) {
    instance.mErrorBadPin = mErrorBadPin;
  }
}
