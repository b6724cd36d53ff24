package cz.garrolix.android.activity

import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cz.garrolix.android.R
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.account.AccountManagerUtil
import cz.garrolix.android.mobile.core.account.AccountRetriever
import cz.garrolix.android.mobile.core.constants.Constants
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.util.CleanUtilImpl
import cz.garrolix.android.utils.netinfo.NetInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * The launcher screen: restores the stored account and goes on to the main screen, or, with no
 * usable account, forgets what an earlier one left and goes to the sign-in. Without a network it
 * says so and waits for a retry.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EntryActivity : Hilt_EntryActivity() {

    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var accountInfo: AccountInfo
    @Inject lateinit var accountPreferences: AccountPreferences
    @Inject lateinit var accountManagerUtil: AccountManagerUtil
    @Inject lateinit var accountRetriever: AccountRetriever
    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var netInfo: NetInfo
    @Inject @field:Named("accountType") lateinit var accountType: String
    @Inject lateinit var cleanUtil: CleanUtilImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        findViewById<View>(R.id.entryRetry).setOnClickListener { route() }
        route()
    }

    private fun route() {
        val offline = !netInfo.isConnected
        findViewById<View>(R.id.entryOffline).visibility = if (offline) View.VISIBLE else View.GONE
        if (offline) return
        val account = accountRetriever.retrieveAccount()
        if (account != null && accountManager.getUserData(account, Constants.ARG_DEVICE_ID) != null) {
            accountInfo.setAccount(account)
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            // An account without its device can't sign in: it goes with what it left.
            if (account != null) accountManagerUtil.removeAccounts()
            cleanUtil.clean()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }
}
