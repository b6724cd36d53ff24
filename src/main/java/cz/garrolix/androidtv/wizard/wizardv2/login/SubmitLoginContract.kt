/*
 * Contract between the submit-login step and its presenter: the view starts one of three login
 * paths, and the presenter reports the outcome through onLoginSuccess or onLoginError.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView
import cz.garrolix.androidtv.wizard.setup.AccountData

interface SubmitLoginContract {
    interface Presenter : BasePresenter {
        fun loginViaPin(pin: String)
        fun loginViaEmail(email: String, password: String)
        fun startSmartTvPairing(loginData: NewLoginData)
    }

    interface UpdatableView: BaseUpdatableView {
        /**
         * accountData may be null, in which case the view does not set an authenticator result.
         */
        fun onLoginSuccess(accountData: AccountData?, userInfo: UserInfo)
        fun onLoginError(t: Throwable)
    }
}
