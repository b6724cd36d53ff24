/*
 * Keeps the Account given to setAccount and reads its name, password and device id from
 * AccountManager, taking the device id from user data under a fixed key. setAccount must be called
 * first, and each getter runs Preconditions.checkNotNull on the account before it reads anything.
 */
package cz.garrolix.android.mobile.core.account

import android.accounts.Account
import android.accounts.AccountManager
import cz.garrolix.android.mobile.core.entity.User
import cz.garrolix.android.utils.Preconditions
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountInfo @Inject constructor(
    private val accountManager: AccountManager
) {
    /**
     * Null until setAccount is called, and toUser returns null while it stays null.
     */
    private var account: Account? = null

    fun getUserName(): String? {
        Preconditions.checkNotNull(account)
        return account?.name
    }

    fun getPassword(): String {
        Preconditions.checkNotNull(account)

        return accountManager.getPassword(account)
    }

    fun getDeviceId(): String {
        Preconditions.checkNotNull(account)

        return accountManager.getUserData(account, "cz.garrolix.account.ARG_DEVICE_ID")
    }

    fun setAccount(account: Account) {
        this.account = account
    }

    fun toUser(): User? {
        return if (account == null) {
            null
        } else {
            User().apply {
                userName = getUserName()
                password = getPassword()
                deviceId = getDeviceId()
            }
        }
    }

}
