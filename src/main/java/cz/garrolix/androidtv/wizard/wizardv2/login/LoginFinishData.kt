/*
 * Holds the result of a completed email login: account credentials and user info.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidtv.wizard.setup.AccountData

data class LoginFinishData(
        val accountData: AccountData,
        val userInfo: UserInfo
)
