/*
 * Injects an OnlinePairFragment in two layers. First come the three fields shared with
 * BaseWizardSetupFragment (PreferenceUtil2, PendingError, DrawableProvider), set through that
 * class's injector. Then come the fragment's own Resources and NoConnectionDialogUtil fields, set
 * by the static setters below. All five providers are resolved eagerly on each injectMembers call.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods;

import android.content.res.Resources;

import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.NoConnectionDialogUtil;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePairFragment_MembersInjector implements MembersInjector<OnlinePairFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  private final Provider<Resources> resourcesLocalProvider;

  private final Provider<NoConnectionDialogUtil> noConnectionDialogUtilProvider;

  public OnlinePairFragment_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider,
      Provider<Resources> resourcesLocalProvider,
      Provider<NoConnectionDialogUtil> noConnectionDialogUtilProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
    this.resourcesLocalProvider = resourcesLocalProvider;
    this.noConnectionDialogUtilProvider = noConnectionDialogUtilProvider;
  }

  public static MembersInjector<OnlinePairFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider, Provider<DrawableProvider> drawableProvider,
      Provider<Resources> resourcesLocalProvider,
      Provider<NoConnectionDialogUtil> noConnectionDialogUtilProvider) {
    return new OnlinePairFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider, resourcesLocalProvider, noConnectionDialogUtilProvider);
  }

  @Override
  public void injectMembers(OnlinePairFragment instance) {
    // Base-class fields are written first, then the fragment's own two. All five are set by the
    // time injectMembers returns. If any provider throws, every field after it stays unset.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    injectResourcesLocal(instance, resourcesLocalProvider.get());
    injectNoConnectionDialogUtil(instance, noConnectionDialogUtilProvider.get());
  }

  /**
   * These setters assign the fragment's non-private fields directly. Code in this package can use
   * them to hand the fragment specific values without going through providers. Null is stored as
   * given.
   */
  public static void injectResourcesLocal(OnlinePairFragment instance,
      Resources resourcesLocal) {
    instance.resourcesLocal = resourcesLocal;
  }

  public static void injectNoConnectionDialogUtil(OnlinePairFragment instance,
      NoConnectionDialogUtil noConnectionDialogUtil) {
    instance.noConnectionDialogUtil = noConnectionDialogUtil;
  }
}
