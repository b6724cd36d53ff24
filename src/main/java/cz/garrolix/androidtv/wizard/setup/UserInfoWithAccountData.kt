/*
 * Bundles a UserInfo and an AccountData so both travel as one value.
 */
package cz.garrolix.androidtv.wizard.setup

import cz.garrolix.androidapi.model.UserInfo

data class UserInfoWithAccountData(val userInfo: UserInfo, val accountData: AccountData)
