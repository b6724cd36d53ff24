/*
 * Dagger member injector that fills the StringProvider field of an already built VoucherActivity.
 * The constructor or create stores a provider, and each injectMembers call asks it for a value and
 * hands that to the static injectStringProvider, which writes the field directly.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherActivity_MembersInjector implements MembersInjector<VoucherActivity> {
  private final Provider<StringProvider> stringProvider;

  public VoucherActivity_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<VoucherActivity> create(Provider<StringProvider> stringProvider) {
    return new VoucherActivity_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {
    // The provider is asked again on every injection, so two activities may get different
    // StringProvider instances unless the binding is scoped.
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectStringProvider(VoucherActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
