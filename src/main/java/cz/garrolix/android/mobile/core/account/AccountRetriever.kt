package cz.garrolix.android.mobile.core.account

import android.accounts.Account
import android.accounts.AccountManager
import cz.garrolix.android.preferences.AccountPreferences
import javax.inject.Inject
import javax.inject.Named

/**
 * Finds the stored account the app signed in with.
 */
class AccountRetriever @Inject constructor(
    private val accountManager: AccountManager,
    @Named("accountType") private val accountType: String,
    private val accountPreferences: AccountPreferences
) {
    /** The account the app signed in with, or any account of its type; null when there is none. */
    fun retrieveAccount(): Account? {
        val accounts = accountManager.getAccountsByType(accountType)
        return accounts.firstOrNull { it.name == accountPreferences.accountName } ?: accounts.firstOrNull()
    }
}
