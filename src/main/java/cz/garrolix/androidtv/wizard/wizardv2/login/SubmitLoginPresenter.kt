/*
 * Runs a login step by PIN, by email and password, or by finishing a smart-TV pairing, and reports
 * each outcome to the updatable view. The init block injects the models from the application
 * component before any login call can run. The PIN flow works through callback properties on its
 * model, and its subscriptions are cleared on unsubscribe. The email and pairing flows subscribe
 * to Singles, keeping each subscription in the presenter's disposables.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import android.content.Context
import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.RxUtil
import cz.garrolix.androidtv.util.plusAssign
import cz.garrolix.androidtv.wizard.setup.AccountData
import cz.garrolix.androidtv.wizard.wizardv2.PendingError
import dagger.Lazy
import javax.inject.Inject

class SubmitLoginPresenter(updatableView: SubmitLoginContract.UpdatableView, context: Context) : BasePresenterImpl<SubmitLoginContract.UpdatableView>(updatableView), SubmitLoginContract.Presenter {

    @Inject
    lateinit var pendingError: PendingError

    @Inject
    lateinit var emailLoginModel: Lazy<EmailLoginModel>

    @Inject
    lateinit var pinLoginModel: Lazy<PinLoginModel>

    @Inject
    lateinit var smartPairLoginFinishModel: Lazy<SmartPairLoginFinishModel>

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    override fun loginViaPin(pin: String) {
        // The callbacks are set before login so the result reaches this presenter, and each call
        // replaces the previous callbacks.
        pinLoginModel.get().onLoginErrorListener = { this.onLoginError(it) }
        pinLoginModel.get().onLoginSuccess = { accountData, userInfo -> this.onLoginSuccess(accountData, userInfo) }
        pinLoginModel.get().login(pin)
    }

    override fun loginViaEmail(email: String, password: String) {
        disposables += emailLoginModel.get().login(email, password)
                .compose(RxUtil.applySingleSchedulers())
                .subscribe(
                        { onLoginSuccess(it) },
                        { onLoginError(it) }
                )
    }

    override fun startSmartTvPairing(loginData: NewLoginData) {
        // Pairing errors go straight to the view, so unlike PIN and email failures they are not
        // recorded in pendingError.
        disposables += smartPairLoginFinishModel.get().checkPairingState(loginData)
                .compose(RxUtil.applySingleSchedulers())
                .subscribe(
                        { onLoginSuccess(it) },
                        { updatableView.onLoginError(it) }
                )
    }

    private fun onLoginSuccess(accountData: AccountData?, userInfo: UserInfo) {
        updatableView.onLoginSuccess(accountData, userInfo)
    }

    /**
     * Unpacks the finish data so every success path reaches the view through the same two-argument
     * call.
     */
    private fun onLoginSuccess(loginFinishData: LoginFinishData) {
        onLoginSuccess(loginFinishData.accountData, loginFinishData.userInfo)
    }

    private fun onLoginError(t: Throwable) {
        // Stored before the view is told, so pendingError already holds this error when the view
        // reacts.
        pendingError.throwable = t
        updatableView.onLoginError(t)
    }

    override fun onSubscribe() { }

    override fun onUnsubscribe() {
        // Only the PIN model's disposables are cleared here.
        pinLoginModel.get().disposables.clear()
    }
}
