/*
 * Hands this account type's authenticator to the system account manager through onBind. Adding an
 * account sends the caller to the sign-in screen. An auth token comes from a fresh device login
 * with the stored credentials, and the call blocks until the server answers. Editing or updating
 * credentials is unsupported, and no feature is ever reported.
 */
package cz.garrolix.android.mobile.core.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import cz.garrolix.android.activity.LoginActivity
import cz.garrolix.android.mobile.core.constants.Constants
import cz.garrolix.androidapi.Api
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The authenticator of the app's account type: an account is a paired device (its password, and
 * its device id as user data), its auth token a session from a device login.
 */
@AndroidEntryPoint(Service::class)
class AccountAuthenticatorService : Hilt_AccountAuthenticatorService() {

    @Inject lateinit var api: Api

    /**
     * Created on the first bind; every later bind reuses the same instance.
     */
    private val authenticator by lazy { Authenticator(this) }

    override fun onBind(intent: Intent): IBinder? = authenticator.iBinder

    private inner class Authenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

        /** New accounts come from the sign-in screen. */
        override fun addAccount(response: AccountAuthenticatorResponse, accountType: String, authTokenType: String?,
                                requiredFeatures: Array<out String>?, options: Bundle?): Bundle = Bundle().apply {
            // The bundle carries only this intent, so the account manager opens the sign-in screen
            // for the caller and no account is added here.
            putParcelable(AccountManager.KEY_INTENT, Intent(context, LoginActivity::class.java))
        }

        /** Runs on a binder thread, so the login is waited for here. */
        override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String,
                                  options: Bundle?): Bundle {
            val manager = AccountManager.get(context)
            return try {
                // Logs in with the device id stored as user data and the account's password; the
                // session string returned becomes the auth token.
                val session = api.deviceLogin(manager.getUserData(account, Constants.ARG_DEVICE_ID), manager.getPassword(account))
                    .blockingGet()
                Bundle().apply {
                    putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                    putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    putString(AccountManager.KEY_AUTHTOKEN, session)
                }
            } catch (e: RuntimeException) {
                // blockingGet wraps checked failures in a RuntimeException, so the cause's message
                // is reported when there is one; a failed login yields an invalid-response error
                // bundle instead of an exception.
                Bundle().apply {
                    putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_INVALID_RESPONSE)
                    putString(AccountManager.KEY_ERROR_MESSAGE, (e.cause ?: e).message)
                }
            }
        }

        /**
         * The label shown for a token type is the type string itself.
         */
        override fun getAuthTokenLabel(authTokenType: String) = authTokenType
        override fun editProperties(response: AccountAuthenticatorResponse, accountType: String) = throw UnsupportedOperationException()
        override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle?): Bundle? = null
        override fun updateCredentials(response: AccountAuthenticatorResponse, account: Account, authTokenType: String?,
                                       options: Bundle?) = throw UnsupportedOperationException()
        /**
         * Every feature query answers false.
         */
        override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<out String>) =
            Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
    }
}
