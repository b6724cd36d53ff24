/*
 * Signs in with email and password in three dependent network steps. First the pairing returns a
 * device id and password, then a device login runs with them, and then user info is fetched. Each
 * step starts only after the previous one succeeds. The device login result is written into the
 * injected LoginData, and the caller receives it with the user info as one LoginFinishData.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import android.accounts.AccountManager
import cz.garrolix.androidtv.login.LoginService
import cz.garrolix.androidtv.repository.UserRepository
import cz.garrolix.androidtv.service.AuthService
import cz.garrolix.androidtv.model.LoginData
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmailLoginModel @Inject constructor(
        private val authService: AuthService,
        private val loginData: LoginData,
        private val userRepository: UserRepository,
        private val accountManager: AccountManager
) {
    fun login(email: String, password: String): Single<LoginFinishData> {
        return authService.createPairing(email, password)
                .flatMap { pairing ->
                    val accountList = accountManager.getAccountsByType(LoginService.getAccountType())
                    val deviceId = pairing.deviceId
                    val pass = pairing.password

                    // Only the first account of the app's type gets the new credentials; with no
                    // such account nothing is stored and login still continues. This write happens
                    // before deviceLogin, so it stays even if that call later fails.
                    if (accountList.isNotEmpty()) {
                        accountManager.setUserData(accountList[0], "deviceId", deviceId)
                        accountManager.setPassword(accountList[0], pass)
                    }

                    authService.deviceLogin(deviceId, pass)
                }
                .flatMap { accountData ->
                    userRepository.getUserInfo().map { Pair(it, accountData) }
                }
                .map { (userInfo, accountData) ->
                    loginData.deviceId = accountData.deviceId
                    loginData.password = accountData.password
                    LoginFinishData(accountData, userInfo)
                }
    }
}
