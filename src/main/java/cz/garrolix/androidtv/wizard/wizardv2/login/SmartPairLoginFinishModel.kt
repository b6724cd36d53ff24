/*
 * Checks that a device has finished pairing, and if so logs it in and loads the user's info.
 * checkPairingState asks authService for the pairing state and, when the state is PAIRED, chains
 * into retrieveLoginData. That method runs deviceLogin and then getUserInfo, and only then writes
 * the device id and password into the shared loginData and emits LoginFinishData.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import cz.garrolix.androidapi.model.PairingState
import cz.garrolix.androidtv.model.LoginData
import cz.garrolix.androidtv.repository.UserRepository
import cz.garrolix.androidtv.service.AuthService

import dagger.Reusable

import io.reactivex.Single

import javax.inject.Inject

@Reusable
class SmartPairLoginFinishModel @Inject constructor(
        private val authService: AuthService,
        private val loginData: LoginData,
        private val userRepository: UserRepository) {

    fun checkPairingState(newLoginData: NewLoginData): Single<LoginFinishData> =
            authService.pairingState(newLoginData.deviceId, newLoginData.password)
                    .map { it.state == PairingState.State.PAIRED }
                    .flatMap {
                        // Throwing inside flatMap makes the returned Single fail with
                        // NotPairedException, so subscribers get an error instead of a result.
                        if (it) retrieveLoginData(newLoginData)
                        else throw SmartPairLoginFinishModel.NotPairedException()
                    }

    private fun retrieveLoginData(newLoginData: NewLoginData) =
            authService.deviceLogin(newLoginData.deviceId, newLoginData.password)
                    .flatMap { data -> userRepository.getUserInfo().map { Pair(it, data) } }
                    .map {
                        val (userInfo, accountData) = it
                        // The credentials are saved only after both calls succeed, so a failed
                        // login leaves the earlier values in loginData.
                        loginData.deviceId = newLoginData.deviceId
                        loginData.password = newLoginData.password
                        LoginFinishData(accountData, userInfo)
                    }

    class NotPairedException : RuntimeException()
}
