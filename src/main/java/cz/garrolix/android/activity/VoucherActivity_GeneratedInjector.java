/*
 * Declares the single method through which a VoucherActivity receives its injected fields.
 */
package cz.garrolix.android.activity;

public interface VoucherActivity_GeneratedInjector {
  void injectVoucherActivity(VoucherActivity voucherActivity);
}
