/*
 * Logs in with a pairing PIN through a chain of callbacks. finishPairing exchanges the PIN for
 * device credentials, deviceLoginAtv exchanges those for a session token, and the token and
 * credentials replace the stored account. User info is then fetched to set up the collector before
 * success is reported. Results and errors reach the two listener properties on the main thread, so
 * they should be set before calling login. accountName is written by the pairing step and read
 * later when the account is created.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.FinishPairing
import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.account.util.SystemProperties
import cz.garrolix.androidtv.account.util.Util
import cz.garrolix.androidtv.login.LoginService
import cz.garrolix.androidtv.repository.PlaylistRepository
import cz.garrolix.androidtv.repository.RecommendationRepository
import cz.garrolix.androidtv.repository.UserRepository
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.wizard.setup.AccountData
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Same user-data key that EmailLoginModel writes with setUserData.
 */
private const val ARG_DEVICE_ID = "deviceId"
private const val ARG_PASSWORD = "cz.garrolix.account.ARG_PASSWORD"
private const val AUTH_TOKEN_TYPE = "password"

@Singleton
class PinLoginModel @Inject constructor(
    private val api: ApiCalls,
    private val playlistRepository: PlaylistRepository,
    private val userRepository: UserRepository,
    private val recommendationRepository: RecommendationRepository,
    private val epgRepository: EpgRepository,
    private val collectorApi: CollectorApi,
    private val timeInfo: TimeInfo,
    private val context: Context,
    private val accountManager: AccountManager
) {
    /**
     * Collects every pending subscription so a caller can cancel the chain; once disposed,
     * anything added later is disposed at once, so it should be replaced before a new login.
     */
    var disposables = CompositeDisposable()
    private var accountName: String? = null
    var onLoginErrorListener: ((Throwable) -> Unit)? = null
    /**
     * On this PIN path it is always invoked with null account data and filled user info.
     */
    var onLoginSuccess: ((accountData: AccountData?, userInfo: UserInfo) -> Unit)? = null

    fun login(pin: String) {
        callFinishPairing(pin)
    }

    private fun callFinishPairing(pin: String) {
        // With no network no request is made, and the localized message reaches the error listener
        // wrapped in a plain Throwable; callDeviceLogin checks again for the same reason.
        if (!Util.isNetworkAvailable(context)) {
            onLoginErrorListener?.invoke(Throwable(context.getString(R.string.error_no_connection)))
            return
        }

        val manufacturer = Build.PRODUCT ?: ""
        val serial = Build.SERIAL ?: ""

        // The request runs on a new thread and callbacks on the main thread; doOnSubscribe records
        // the disposable because the Observer's own onSubscribe ignores it.
        api.finishPairing(pin, manufacturer, serial)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> disposables.add(disposable) }
            .subscribe(object : Observer<FinishPairing> {
                override fun onError(e: Throwable) {
                    onLoginErrorListener?.invoke(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // Each emitted FinishPairing starts a device login with its credentials.
                override fun onNext(response: FinishPairing) {
                    onFinishPairingSuccess(response)
                }
            })
    }

    private fun onFinishPairingSuccess(response: FinishPairing) {
        // Kept in a field because createNewAccount needs it two asynchronous steps later.
        accountName = response.userLogin
        val loginData = NewLoginData(response.deviceId, response.password)
        callDeviceLogin(loginData)
    }

    private fun callDeviceLogin(loginData: NewLoginData) {
        if (!Util.isNetworkAvailable(context)) {
            onLoginErrorListener?.invoke(Throwable(context.getString(R.string.error_no_connection)))
            return
        }

        Timber.d("Attempt device login")

        // The third argument is the system property "stvupdater.version", read through
        // SystemProperties.
        api.deviceLoginAtv(
            loginData.deviceId,
            loginData.password,
            SystemProperties.get(
                context,
                "stvupdater.version"
            )
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> disposables.add(disposable) }
            .subscribe(object : Observer<String> {
                override fun onError(e: Throwable) {
                    onLoginErrorListener?.invoke(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(session: String) {
                    onLoginSuccess(session, loginData)
                }
            })
    }

    private fun onLoginSuccess(token: String?, loginData: NewLoginData) {
        // A null token ends the chain with an error before any account is created.
        if (token == null) {
            onLoginErrorListener?.invoke(Throwable("Token is null"))
            return
        }

        Timber.d("User logged in")

        // The account is replaced before user info is fetched, so a failed fetch still leaves the
        // new account in place.
        createNewAccount(token, loginData)

        userRepository.getUserInfo()
            .flatMap { userInfo ->
                if (userInfo.services != null && userInfo.services!!.collector != null) {
                    userInfo.services!!.collector?.let {
                        val collectorInfo = CollectorInfo(
                            it.isEnabled,
                            it.httpEndpoint,
                            it.httpsEndpoint,
                            it.app,
                            it.clientId,
                            it.secret)
                        collectorApi.setCollector(collectorInfo)
                    }
                }
                Single.just(userInfo)
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> disposables.add(disposable) }
            .subscribeWith(object : DisposableSingleObserver<UserInfo>() {
                // The error is printed and also forwarded, so the listener sees fetch failures
                // just like network failures.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    onLoginErrorListener?.invoke(e)
                }

                override fun onSuccess(userInfo: UserInfo) {
                    onLoginSuccess?.invoke(null, userInfo)
                }
            })
    }

    private fun createNewAccount(token: String, loginData: NewLoginData) {
        // Uses the login from the pairing response as the account name.
        val account = Account(accountName, LoginService.getAccountType())
        val userData = Bundle()
        userData.putString(ARG_DEVICE_ID, loginData.deviceId)
        userData.putString(ARG_PASSWORD, loginData.password)

        // A previous account returned by LoginService.getAccount is removed first so the new one
        // can be added in its place.
        val existingAccount = LoginService.getAccount(accountManager)
        if (existingAccount != null) {
            accountManager.removeAccountExplicitly(existingAccount)
        }
        // The password is stored twice: as the account password and in user data under
        // ARG_PASSWORD.
        accountManager.addAccountExplicitly(account, loginData.password, userData)
        // The session token is stored under AUTH_TOKEN_TYPE for this account.
        accountManager.setAuthToken(account, AUTH_TOKEN_TYPE, token)
    }
}
