/*
 * Drives the login screen: each public call starts one Rx chain through Api and reports back only
 * through the LiveData and single events below. Password sign-in and pairing both end by logging
 * the device in and saving its credentials and session token through store. Pairing runs in its
 * own disposable set, so restarting pairing cancels only the earlier poll, not sign-in or
 * registration calls, and onCleared disposes both sets. The registration info is fetched once, at
 * construction.
 */
package cz.garrolix.android.activity

import android.accounts.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.Registration
import cz.garrolix.android.entities.login.PairingState
import cz.garrolix.android.entities.login.registration.RegistrationEmail
import cz.garrolix.android.entities.login.registration.RegistrationEmailBody
import cz.garrolix.android.mobile.core.account.AccountManagerUtil
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.ApiNew
import cz.garrolix.androidapi.util.MiscUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Poll period in milliseconds; it is also the delay before the first pairing-state check, since
 * interval emits only after one period.
 */
private const val PAIRING_CHECK_FREQUENCY = 5000L

/**
 * Sign-in: by login and password, or by pairing (a code the user confirms on the web, the state
 * asked every [PAIRING_CHECK_FREQUENCY] ms), and registration of an e-mail where the server
 * offers it. A signed-in device is stored as the app's account.
 */
@HiltViewModel
class LoginActivityViewModel @Inject constructor(
    private val api: Api,
    private val accountManagerUtil: AccountManagerUtil,
    private val accountManager: AccountManager,
    private val mainRxBus: MainRxBus
) : ViewModel() {

    /**
     * Set true when sign-in or registration starts; errors and registration results reset it,
     * sign-in success leaves it true, and pairing never touches it.
     */
    val loading = MutableLiveData(false)
    val signedIn = SingleLiveEvent.Empty()
    val error = SingleLiveEvent.Data<Throwable>()
    val pairingCode = MutableLiveData<String?>()
    /**
     * Set only when pairing ends, from the first non-waiting state; success is true only when the
     * device was paired and stored.
     */
    val pairingState = MutableLiveData<PairingStateWrapper>()
    val registration = MutableLiveData<Registration>()
    val registrationResult = SingleLiveEvent.Data<RegistrationEmail>()

    private val disposables = CompositeDisposable()
    private val pairingDisposables = CompositeDisposable()

    init {
        // No onError is given here, unlike the other calls, so a failure is not reported through
        // error.
        Rx.subscribeSingle(api.getRegistration(), onSuccess = { registration.value = it }, disposables = disposables)
    }

    fun signIn(login: String, password: String) {
        loading.value = true
        // login returns a device id and password for this device; storeAccount logs that device in
        // and saves it, so signedIn fires only after the account and token exist.
        Rx.subscribeSingle(
            api.login(login, password).flatMap { storeAccount(login, it.deviceId, it.password) },
            onSuccess = { signedIn.call() },
            onError = { loading.value = false; error.call(it) },
            disposables = disposables
        )
    }

    fun startPairing() {
        // Drops any earlier pairing poll so only one runs at a time.
        pairingDisposables.clear()
        Rx.subscribeSingle(
            api.startPairing().flatMap { pairing ->
                pairingCode.postValue(pairing.pairingPin)
                // Polls every 5000 ms on the io scheduler; waiting states are filtered out and
                // firstOrError takes the first other state and stops the interval, e.g. waiting,
                // waiting, paired ends at the third tick, about 15 s in.
                Observable.interval(PAIRING_CHECK_FREQUENCY, TimeUnit.MILLISECONDS, Schedulers.io())
                    .flatMapSingle { api.pairingState(pairing.deviceId, pairing.password) }
                    .filter { !it.isWaiting }
                    .firstOrError()
                    .flatMap { state -> finishPairing(state, pairing.deviceId, pairing.password) }
            },
            onSuccess = { wrapper ->
                pairingState.value = wrapper
                if (wrapper.success) {
                    // Announced on the app bus as well as through this screen's signedIn event.
                    mainRxBus.loginPairingSuccess.post()
                    signedIn.call()
                }
            },
            onError = { error.call(it) },
            disposables = pairingDisposables
        )
    }

    /**
     * Uses the first provider the server lists; with null or empty data it reports
     * RegistrationEmail(false, null) without calling registerEmail.
     */
    fun register(email: String) {
        loading.value = true
        Rx.subscribeSingle(
            api.getRegistrationProviders().flatMap { providers ->
                val provider = providers.data?.firstOrNull() ?: return@flatMap Single.just(RegistrationEmail(false, null))
                api.registerEmail(RegistrationEmailBody(email, provider.id, MiscUtils.getProductName()))
            },
            onSuccess = { loading.value = false; registrationResult.call(it) },
            onError = { loading.value = false; error.call(it) },
            disposables = disposables
        )
    }

    /**
     * A final state that is not paired yields success false without signing in; a paired one logs
     * the device in, fetches the user's login (empty if missing) and stores the account.
     */
    private fun finishPairing(state: PairingState, deviceId: String, password: String): Single<PairingStateWrapper> =
        if (!state.isPaired) {
            Single.just(PairingStateWrapper(false, state))
        } else {
            // The paired device signs in; the account is named after the user it was paired with.
            api.deviceLogin(deviceId, password)
                .flatMap { session -> api.getUserInfo().map { session to it.login.orEmpty() } }
                .map { (session, login) ->
                    store(login, deviceId, password, session)
                    PairingStateWrapper(true, state)
                }
        }

    /**
     * Maps to Unit, so callers learn only that the session was stored.
     */
    private fun storeAccount(login: String, deviceId: String, password: String): Single<Unit> =
        api.deviceLogin(deviceId, password).map { session -> store(login, deviceId, password, session) }

    /**
     * The account is created first because setAuthToken needs it; the session becomes its token of
     * type ApiNew.AUTH_TOKEN_TYPE.
     */
    private fun store(login: String, deviceId: String, password: String, session: String) {
        val account = accountManagerUtil.addAccount(login, deviceId, password)
        accountManager.setAuthToken(account, ApiNew.AUTH_TOKEN_TYPE, session)
    }

    /**
     * Stops any running pairing poll and pending calls when the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        pairingDisposables.clear()
    }
}
