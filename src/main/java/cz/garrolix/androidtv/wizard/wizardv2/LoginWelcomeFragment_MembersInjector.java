/*
 * Fills the dependencies of a LoginWelcomeFragment. The three fields it shares with the base
 * wizard setup fragment are set through BaseWizardSetupFragment_MembersInjector, and the string
 * evaluator is set through this class's own setter. Each provider is read once per injectMembers
 * call, so whether objects are shared between fragments depends on how each provider is scoped.
 */
package cz.garrolix.androidtv.wizard.wizardv2;

import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.StringEvaluator;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWelcomeFragment_MembersInjector implements MembersInjector<LoginWelcomeFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PendingError> pendingErrorProvider;

  private final Provider<DrawableProvider> drawableProvider;

  private final Provider<StringEvaluator> stringEvaluatorProvider;

  public LoginWelcomeFragment_MembersInjector(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider,
      Provider<DrawableProvider> drawableProvider,
      Provider<StringEvaluator> stringEvaluatorProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.pendingErrorProvider = pendingErrorProvider;
    this.drawableProvider = drawableProvider;
    this.stringEvaluatorProvider = stringEvaluatorProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, keeping the provider order
   * preferenceUtil2, pendingError, drawable, stringEvaluator.
   */
  public static MembersInjector<LoginWelcomeFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PendingError> pendingErrorProvider,
      Provider<DrawableProvider> drawableProvider,
      Provider<StringEvaluator> stringEvaluatorProvider) {
    return new LoginWelcomeFragment_MembersInjector(preferenceUtil2Provider, pendingErrorProvider, drawableProvider, stringEvaluatorProvider);
  }

  @Override
  public void injectMembers(LoginWelcomeFragment instance) {
    // The base-class fields are written first, in the same order the base injector uses, and only
    // then the field declared on this fragment.
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    // stringEvaluator is the only dependency this fragment adds beyond its base class.
    injectStringEvaluator(instance, stringEvaluatorProvider.get());
  }

  public static void injectStringEvaluator(LoginWelcomeFragment instance,
      StringEvaluator stringEvaluator) {
    // Assigns the field directly, so it has to be non-private for this package to reach it.
    instance.stringEvaluator = stringEvaluator;
  }
}
