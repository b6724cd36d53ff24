package cz.garrolix.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import cz.garrolix.android.R
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.android.collector.reporter.CollectorTransitionComponent
import cz.garrolix.android.collector.reporter.TransitionReporter
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.repository.fcm.FirebaseMessagingRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.screens.rate_app.RateAppFragment
import cz.garrolix.androidapi.model.UserInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in app: the home in the middle, the channel drawer on the left, the programme
 * drawer on the right, and the EPG grid over the home when it is toggled on.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainActivityViewModel by viewModels()

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var firebaseMessagingRepository: FirebaseMessagingRepository
    @Inject lateinit var collectorApi: CollectorApi
    @Inject lateinit var transitionReporter: TransitionReporter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val toolbar = findViewById<Toolbar>(R.id.mainToolbar)
        viewModel.handleUserInfo.observe(this) { toolbar.subtitle = it.fullName ?: it.login }
        viewModel.handleUserInfo.observe(this) { setUpCollector(it) }
        setUpMenu(toolbar)
        sendPushToken()
        setUpRating(countStart = savedInstanceState == null)
    }

    fun toggleNewEpgFragmentVisibility() {
        val epg = findViewById<View>(R.id.newEpgContainer)
        epg.visibility = if (epg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The other screens: settings, voucher, about, and the debug screen once debug mode is on. */
    private fun setUpMenu(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.main)
        toolbar.menu.findItem(R.id.menuDebug).isVisible = appPreferences.isDebugModeEnabled
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menuSettings -> {
                    transitionReporter.report(CollectorTransitionComponent.Settings)
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
                R.id.menuVoucher -> startActivity(VoucherActivity.getIntent(this))
                R.id.menuAbout -> startActivity(Intent(this, AboutActivity::class.java))
                R.id.menuDebug -> startActivity(Intent(this, DebugActivity::class.java))
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    /** Points the collector at the one the user info names, when it names one. */
    private fun setUpCollector(userInfo: UserInfo) {
        val collector = userInfo.services?.collector ?: return
        collectorApi.setCollector(CollectorInfo(collector.isEnabled, collector.httpEndpoint, collector.httpsEndpoint,
            collector.app, collector.clientId, collector.secret))
    }

    /**
     * Counts the app's starts (not a screen recreated); after [RATE_APP_AFTER_STARTS] of them it asks
     * for a rating, until the user rated or declined. Declining for now starts the count again.
     */
    private fun setUpRating(countStart: Boolean) {
        supportFragmentManager.setFragmentResultListener(RateAppFragment.RESULT_KEY, this) { _, result ->
            if (result.getBoolean(RateAppFragment.NEVER_ASK_AGAIN)) appPreferences.isNeverRate = true
            else appPreferences.startCount = 0
        }
        if (!countStart) return
        val starts = appPreferences.startCount + 1
        appPreferences.startCount = starts
        if (!appPreferences.isNeverRate && starts > RATE_APP_AFTER_STARTS) {
            RateAppFragment().show(supportFragmentManager, RateAppFragment.TAG)
        }
    }

    /** Sends the push token to the server on the first start and after a new token or a failed try. */
    private fun sendPushToken() {
        if (!preferences.introNotificationRequest) return
        preferences.introNotificationRequest = false
        lifecycleScope.launch { firebaseMessagingRepository.tryRegisterCurrentFcmToken() }
    }

    companion object {
        private const val RATE_APP_AFTER_STARTS = 10
    }
}
