/*
 * Sets the dependencies of an OnlinePairPresenter: a SmartPairLoginFinishModel, TimeInfo,
 * AuthService and NoConnectionDialogUtil. injectMembers resolves each of the four providers once
 * per call, in that order. It writes the values straight into the presenter's fields through the
 * static setters, which can also be called alone.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods;

import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.util.NoConnectionDialogUtil;
import cz.garrolix.androidtv.util.TimeInfo;
import cz.garrolix.androidtv.wizard.wizardv2.login.SmartPairLoginFinishModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePairPresenter_MembersInjector implements MembersInjector<OnlinePairPresenter> {
  private final Provider<SmartPairLoginFinishModel> smartPairLoginFinishModelProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NoConnectionDialogUtil> noConnectionDialogUtilProvider;

  public OnlinePairPresenter_MembersInjector(
      Provider<SmartPairLoginFinishModel> smartPairLoginFinishModelProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<AuthService> authServiceProvider,
      Provider<NoConnectionDialogUtil> noConnectionDialogUtilProvider) {
    this.smartPairLoginFinishModelProvider = smartPairLoginFinishModelProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.authServiceProvider = authServiceProvider;
    this.noConnectionDialogUtilProvider = noConnectionDialogUtilProvider;
  }

  public static MembersInjector<OnlinePairPresenter> create(
      Provider<SmartPairLoginFinishModel> smartPairLoginFinishModelProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<AuthService> authServiceProvider,
      Provider<NoConnectionDialogUtil> noConnectionDialogUtilProvider) {
    return new OnlinePairPresenter_MembersInjector(smartPairLoginFinishModelProvider, timeInfoProvider, authServiceProvider, noConnectionDialogUtilProvider);
  }

  @Override
  public void injectMembers(OnlinePairPresenter instance) {
    // Unlike SubmitLoginPresenter, which receives its SmartPairLoginFinishModel wrapped in a Lazy,
    // this presenter gets the model itself. The model and its AuthService, LoginData and
    // UserRepository are therefore resolved during injection, and any failure there stops
    // injection before the remaining fields are set.
    injectSmartPairLoginFinishModel(instance, smartPairLoginFinishModelProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectNoConnectionDialogUtil(instance, noConnectionDialogUtilProvider.get());
  }

  /**
   * Each setter overwrites its field with whatever it is given, null included, with no check. The
   * presenter's own code decides what an unset field means.
   */
  public static void injectSmartPairLoginFinishModel(OnlinePairPresenter instance,
      SmartPairLoginFinishModel smartPairLoginFinishModel) {
    instance.smartPairLoginFinishModel = smartPairLoginFinishModel;
  }

  public static void injectTimeInfo(OnlinePairPresenter instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectAuthService(OnlinePairPresenter instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectNoConnectionDialogUtil(OnlinePairPresenter instance,
      NoConnectionDialogUtil noConnectionDialogUtil) {
    instance.noConnectionDialogUtil = noConnectionDialogUtil;
  }
}
