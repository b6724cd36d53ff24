/*
 * Fills the fields of an existing SubmitLoginPresenter: three login models (PIN, e-mail and
 * SmartPairLoginFinishModel) and a PendingError. injectMembers wraps each model provider in a
 * Lazy, so a model is built only when the presenter first asks for it. The PendingError is fetched
 * at once. The static inject methods write the presenter's fields directly and can also be called
 * on their own.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login;

import cz.garrolix.androidtv.wizard.wizardv2.PendingError;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SubmitLoginPresenter_MembersInjector
    implements MembersInjector<SubmitLoginPresenter> {
  private final Provider<PinLoginModel> pinLoginModelProvider;

  private final Provider<EmailLoginModel> emailLoginModelProvider;

  private final Provider<SmartPairLoginFinishModel> smartPairLoginFinishModelProvider;

  private final Provider<PendingError> pendingErrorProvider;

  public SubmitLoginPresenter_MembersInjector(Provider<PinLoginModel> pinLoginModelProvider,
      Provider<EmailLoginModel> emailLoginModelProvider,
      Provider<SmartPairLoginFinishModel> smartPairLoginFinishModelProvider,
      Provider<PendingError> pendingErrorProvider) {
    this.pinLoginModelProvider = pinLoginModelProvider;
    this.emailLoginModelProvider = emailLoginModelProvider;
    this.smartPairLoginFinishModelProvider = smartPairLoginFinishModelProvider;
    this.pendingErrorProvider = pendingErrorProvider;
  }

  public static MembersInjector<SubmitLoginPresenter> create(
      Provider<PinLoginModel> pinLoginModelProvider,
      Provider<EmailLoginModel> emailLoginModelProvider,
      Provider<SmartPairLoginFinishModel> smartPairLoginFinishModelProvider,
      Provider<PendingError> pendingErrorProvider) {
    return new SubmitLoginPresenter_MembersInjector(pinLoginModelProvider, emailLoginModelProvider, smartPairLoginFinishModelProvider, pendingErrorProvider);
  }

  @Override
  public void injectMembers(SubmitLoginPresenter instance) {
    // DoubleCheck.lazy makes each Lazy call its provider at most once and reuse the result. The
    // presenter therefore sees one model per injection, even if the provider would return a new
    // object on each call. A flow that never reads a model never builds it, including the nine
    // dependencies behind the PIN model.
    injectPinLoginModel(instance, DoubleCheck.lazy(pinLoginModelProvider));
    injectEmailLoginModel(instance, DoubleCheck.lazy(emailLoginModelProvider));
    injectSmartPairLoginFinishModel(instance, DoubleCheck.lazy(smartPairLoginFinishModelProvider));
    // Unlike the three models, PendingError is resolved eagerly. Its provider runs during
    // injection, and a failure there surfaces now rather than on first use.
    injectPendingError(instance, pendingErrorProvider.get());
  }

  public static void injectPinLoginModel(SubmitLoginPresenter instance,
      Lazy<PinLoginModel> pinLoginModel) {
    // The setters store whatever Lazy they receive, with no null check. The presenter's field must
    // be non-private for this package-level assignment to compile.
    instance.pinLoginModel = pinLoginModel;
  }

  public static void injectEmailLoginModel(SubmitLoginPresenter instance,
      Lazy<EmailLoginModel> emailLoginModel) {
    instance.emailLoginModel = emailLoginModel;
  }

  public static void injectSmartPairLoginFinishModel(SubmitLoginPresenter instance,
      Lazy<SmartPairLoginFinishModel> smartPairLoginFinishModel) {
    instance.smartPairLoginFinishModel = smartPairLoginFinishModel;
  }

  public static void injectPendingError(SubmitLoginPresenter instance, PendingError pendingError) {
    instance.pendingError = pendingError;
  }
}
