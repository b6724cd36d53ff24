/*
 * Runs a TV pairing login: it asks AuthService for a pairing PIN, shows it split into two halves,
 * and starts two Rx streams per PIN. One is a per-second countdown that restarts pairing when the
 * PIN expires. The other polls the pairing state every few seconds and reports success once it is
 * PAIRED. Polling runs only for the first two pairing starts, after which the user relies on the
 * continue action, which checks pairing once through SmartPairLoginFinishModel. The countdown and
 * polling subscriptions live in their own composites so each new PIN can replace them.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

import android.content.Context

import cz.garrolix.androidapi.model.PairingState
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.service.AuthService
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.NoConnectionDialogUtil
import cz.garrolix.androidtv.util.RxUtil
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.plusAssign
import cz.garrolix.androidtv.wizard.wizardv2.login.NewLoginData
import cz.garrolix.androidtv.wizard.wizardv2.login.SmartPairLoginFinishModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OnlinePairPresenter(updatableView: OnlinePairContract.UpdatableView, context: Context) : BasePresenterImpl<OnlinePairContract.UpdatableView>(updatableView),
        OnlinePairContract.Presenter {

    companion object {
        /**
         * Seconds between pairing-state polls, and also the delay before the first poll.
         */
        const val PAIRING_CHECK_FREQUENCY_S: Long = 5
        /**
         * Compared with >= before the counter is incremented, so starts 0 and 1 get polling and
         * every later start gets none.
         */
        const val PAIRING_COUNT_AUTO_CHECK_LIMIT = 2
    }

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var smartPairLoginFinishModel: SmartPairLoginFinishModel

    var loginData: NewLoginData? = null

    @Inject
    lateinit var timeInfo: TimeInfo

    @Inject
    lateinit var noConnectionDialogUtil: NoConnectionDialogUtil

    /**
     * Counts successful pairing starts and is never reset here, so it spans every PIN refresh for
     * this presenter's lifetime.
     */
    private var startPairingCount = 0

    private val countDownDisposable = CompositeDisposable()
    private val checkDisposable = CompositeDisposable()

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    override fun onSubscribe() {

    }

    override fun onUnsubscribe() {
        countDownDisposable.clear()
        checkDisposable.clear()
    }

    override fun onResume() {
        clearDisposables()
        startPairing()
    }

    /**
     * Splits at the floor of half the length, e.g. "123456" becomes "123 456" and "12345" becomes
     * "12 345".
     */
    private fun formatPin(pin: String): String {
        val half = pin.length / 2
        return "${pin.substring(0, half)} ${pin.substring(half)}"
    }

    fun startPairing() {
        disposables += authService.startPairing()
                .compose(RxUtil.applySingleSchedulers())
                .subscribe({ startPairing ->
                    val data = NewLoginData(startPairing.deviceId, startPairing.password)
                    // Kept so onContinueClicked verifies with the credentials of the newest PIN.
                    loginData = data
                    updatableView.displayPairCode(formatPin(startPairing.pairingPin))
                    // Clamped at 1 so an already passed expireTime still gives one tick that marks
                    // expiry.
                    val remainingTime = Math.max(1L, timeInfo.getRemainingTime(startPairing.expireTime).standardSeconds)
                    startExpireCountDown(remainingTime)
                    handlePairingChecks(data)
                    // Incremented after handlePairingChecks, so the limit check there sees the
                    // count before this start.
                    startPairingCount++
                }, {
                    updatableView.displayNetworkErrorModal {
                        clearDisposables()
                        startPairing()
                    }
                })
    }

    data class PairingStateWrapper(val success: Boolean, val pairingStateObservable: PairingState? = null)

    /**
     * take(n) lets through ticks 0 to n-1, which map to n down to 1, one per second starting after
     * one second; with 3 the view gets 3, 2, 1, and tick 1 marks expiry and calls onResume for a
     * new PIN.
     */
    private fun startExpireCountDown(remainingTimeSec: Long) {
        countDownDisposable.clear()
        countDownDisposable += Observable.interval(1, TimeUnit.SECONDS)
                .take(remainingTimeSec)
                .map { tick -> remainingTimeSec - tick }
                .compose(RxUtil.applyObservableSchedulers())
                .subscribe {
                    updatableView.countDownTimerTick(it)

                    if (it == 1L) {
                        updatableView.pinExpired()
                        onResume()
                    }
                }

    }

    private fun handlePairingChecks(pairedData: NewLoginData) {
        // Cleared before the limit check so polling for an older PIN stops even when no new
        // polling starts.
        checkDisposable.clear()

        if (startPairingCount >= PAIRING_COUNT_AUTO_CHECK_LIMIT) {
            return
        }

        // Errors become an unsuccessful wrapper so one failed request does not terminate the
        // interval stream inside flatMap.
        val singleGetStates = authService.pairingState(pairedData.deviceId, pairedData.password)
                .map {
                    PairingStateWrapper(true, it)
                }
                .onErrorReturnItem(PairingStateWrapper(false))

        checkDisposable += Observable.interval(PAIRING_CHECK_FREQUENCY_S, TimeUnit.SECONDS)
                .compose(RxUtil.applyObservableSchedulers())
                .flatMap { singleGetStates.toObservable() }
                .subscribe {
                    if (it.success && it.pairingStateObservable?.state == PairingState.State.PAIRED) {
                        updatableView.onPairingSuccess(pairedData)
                    }
                }
    }

    override fun onContinueClicked() {
        // Does nothing until a PIN response has set loginData.
        loginData?.let { pairedData ->
            disposables += smartPairLoginFinishModel.checkPairingState(pairedData)
                    .compose(RxUtil.applySingleSchedulers())
                    .subscribe({
                        updatableView.onPairingSuccess(pairedData)
                    }, {
                        updatableView.onPairingError()
                    })
        }
    }
}
