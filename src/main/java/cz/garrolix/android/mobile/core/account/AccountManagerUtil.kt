package cz.garrolix.android.mobile.core.account

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import cz.garrolix.android.preferences.AccountPreferences
import javax.inject.Inject
import javax.inject.Named

/**
 * Stores the signed-in device as an account of the app's type: the user's login as its name, the
 * device's password as its password and the device id as user data.
 */
class AccountManagerUtil @Inject constructor(
    private val accountManager: AccountManager,
    @Named("accountType") private val accountType: String,
    @Named("argDeviceIdKey") private val argDeviceIdKey: String,
    private val accountPreferences: AccountPreferences,
    private val accountInfo: AccountInfo
) {
    fun addAccount(login: String, deviceId: String, password: String): Account {
        removeAccounts()
        val account = Account(login, accountType)
        accountManager.addAccountExplicitly(account, password, Bundle().apply { putString(argDeviceIdKey, deviceId) })
        accountPreferences.accountName = login
        accountInfo.setAccount(account)
        return account
    }

    fun removeAccounts() {
        for (account in accountManager.getAccountsByType(accountType)) {
            accountManager.removeAccountExplicitly(account)
        }
        accountPreferences.accountName = null
    }
}
