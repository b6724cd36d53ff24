/*
 * Assigns four collaborators to a RateAppFragment: an app-update checker, an email helper, a toast
 * factory and a string provider. Each Provider is stored at construction. injectMembers then calls
 * get() on each one in declaration order and passes the result to a matching static setter. That
 * setter writes the fragment's package-visible field. The static setters can also be called on
 * their own to set a single field without using the providers.
 */
package cz.garrolix.android.screens.rate_app;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.web.EmailUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppFragment_MembersInjector implements MembersInjector<RateAppFragment> {
  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  /**
   * Holds the Provider, not the StringProvider itself; injectMembers resolves it with get() on
   * each injection.
   */
  private final Provider<StringProvider> stringProvider;

  public RateAppFragment_MembersInjector(Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<StringProvider> stringProvider) {
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Returns the injector as MembersInjector<RateAppFragment>, so callers never see the concrete
   * class.
   */
  public static MembersInjector<RateAppFragment> create(
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<StringProvider> stringProvider) {
    return new RateAppFragment_MembersInjector(appUpdateCheckUtilProvider, emailUtilProvider, toastFactoryProvider, stringProvider);
  }

  /**
   * Each provider is asked once per call, so injecting the same fragment twice overwrites all four
   * fields with freshly fetched values.
   */
  @Override
  public void injectMembers(RateAppFragment instance) {
    injectAppUpdateCheckUtil(instance, appUpdateCheckUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectAppUpdateCheckUtil(RateAppFragment instance,
      AppUpdateCheckUtil appUpdateCheckUtil) {
    instance.appUpdateCheckUtil = appUpdateCheckUtil;
  }

  public static void injectEmailUtil(RateAppFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectToastFactory(RateAppFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  public static void injectStringProvider(RateAppFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
