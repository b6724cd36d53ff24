/*
 * Declares the one method that injects an ActivateVoucherFragment's fields.
 */
package cz.garrolix.android.fragment;

public interface ActivateVoucherFragment_GeneratedInjector {
  void injectActivateVoucherFragment(ActivateVoucherFragment activateVoucherFragment);
}
