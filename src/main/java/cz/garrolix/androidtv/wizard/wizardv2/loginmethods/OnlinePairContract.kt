/*
 * Declares both sides of an online pairing screen: the view shows a pair code, countdown ticks,
 * PIN expiry, pairing success with login data and errors, while the presenter handles continue
 * clicks and resume.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView
import cz.garrolix.androidtv.wizard.wizardv2.login.NewLoginData

interface OnlinePairContract {
    interface UpdatableView: BaseUpdatableView {
        fun pinExpired()
        fun countDownTimerTick(remainingTime: Long)
        fun displayPairCode(pairCode: String)
        fun onPairingSuccess(loginData: NewLoginData)
        fun onPairingError()
        fun displayNetworkErrorModal(errorDisplayedAction: () -> Unit)
    }
    interface Presenter: BasePresenter {
        fun onContinueClicked()
        fun onResume()
    }
}
