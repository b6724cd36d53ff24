/*
 * Hosts the guided login wizard and acts as the account authenticator screen. onCreate puts
 * LoginWelcomeFragment at the root. It handles an account-removal intent by removing every account
 * of accountType and finishing, and it tells any waiting AccountAuthenticatorResponse that the
 * request continues. A later step reports its result through setAccountAuthenticatorResult, and
 * finish passes that bundle, or a cancel error, to the response.
 */
package cz.garrolix.androidtv.wizard.wizardv2

import android.accounts.Account
import android.accounts.AccountAuthenticatorActivity
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepFragment
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.login.LoginService
import cz.garrolix.androidtv.wizard.setup.WizardSetupActivityAccountAuthenticatorListener

class WizardActivityV2 : AccountAuthenticatorActivity(), WizardSetupActivityAccountAuthenticatorListener {

    private var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    private var accountResultBundle: Bundle? = null
    val accountType: String = LoginService.getAccountType()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.guided_step_container_layout)

        GuidedStepFragment.addAsRoot(this, LoginWelcomeFragment(), R.id.lb_guidedstep_host_layout)

        initData()
        // In the removal path initData has already called finish, so that finish ran while this
        // field was still null.
        accountAuthenticatorResponse = intent.getParcelableExtra<AccountAuthenticatorResponse>(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        accountAuthenticatorResponse?.onRequestContinued()
    }

    private fun initData() {
        val intent = intent
        if ("cz.garrolix.account.REMOVE_ACCOUNT" == intent.action) {
            removePairing()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun removePairing() {
        val accountManager = AccountManager.get(applicationContext)
        val accounts: Array<Account> = accountManager.getAccountsByType(accountType)

        for (a in accounts) {
            // No callback or handler is passed, so each removal is started and not awaited here.
            accountManager.removeAccount(a, null, null)
        }
    }

    override fun setAccountAuthenticatorResult(result: Intent?) {
        // A null result leaves the bundle null, which makes finish report a cancel.
        accountResultBundle = result?.extras
        setResult(Activity.RESULT_OK, result)
    }

    override fun finish() {
        val response = accountAuthenticatorResponse

        if (response != null) {
            val result = accountResultBundle
            if (result != null) {
                response.onResult(result)
            } else {
                response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            }
            // Cleared so a repeated finish does not answer the response twice.
            accountAuthenticatorResponse = null
        }
        super.finish()
    }

}
