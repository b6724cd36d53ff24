/*
 * Sets the metricsUtil field on a LoginGuidedActionSecondRowEditText from a Dagger provider.
 * injectMembers reads one value from the provider on each call and passes it to the static
 * injectMetricsUtil, which callers may also use directly with a value they already hold.
 */
package cz.garrolix.androidtv.wizard.wizardv2;

import cz.garrolix.androidtv.util.MetricsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginGuidedActionSecondRowEditText_MembersInjector implements MembersInjector<LoginGuidedActionSecondRowEditText> {
  private final Provider<MetricsUtil> metricsUtilProvider;

  public LoginGuidedActionSecondRowEditText_MembersInjector(
      Provider<MetricsUtil> metricsUtilProvider) {
    this.metricsUtilProvider = metricsUtilProvider;
  }

  public static MembersInjector<LoginGuidedActionSecondRowEditText> create(
      Provider<MetricsUtil> metricsUtilProvider) {
    return new LoginGuidedActionSecondRowEditText_MembersInjector(metricsUtilProvider);
  }

  @Override
  public void injectMembers(LoginGuidedActionSecondRowEditText instance) {
    injectMetricsUtil(instance, metricsUtilProvider.get());
  }

  public static void injectMetricsUtil(LoginGuidedActionSecondRowEditText instance,
      MetricsUtil metricsUtil) {
    // A plain field write, so metricsUtil must not be private and must be visible from this
    // package.
    instance.metricsUtil = metricsUtil;
  }
}
