/*
 * Shows the about screen: a toolbar with a tinted back arrow and a translated title, the installed
 * app version, the signed-in user's name and a privacy policy heading. onCreate must create
 * styledResourceProvider and binding before the setup helpers run, because each helper reads them.
 * The version text also works as a hidden switch: each tap goes through onAboutVersionClicked,
 * which counts taps, shows a countdown toast from the fifth tap, and on the tenth writes the
 * debug-mode preference and calls restartWrapper.restart(). Each tap cancels the previous toast
 * first, so only the latest message stays on screen.
 */
package cz.garrolix.android.activity

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ActivityAboutBinding
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.utils.ToastFactory
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class AboutActivity : Hilt_AboutActivity() {

    @Inject
    lateinit var accountInfo: AccountInfo
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var restartWrapper: RestartWrapper
    @Inject
    lateinit var stringProvider: StringProvider
    @Inject
    lateinit var toastFactory: ToastFactory
    @Inject
    @Named("backArrow")
    lateinit var backArrow: VectorDrawableCompat

    private lateinit var styledResourceProvider: StyledResourceProvider
    private lateinit var binding: ActivityAboutBinding
    /**
     * Counts taps on the version text for this activity instance only; it is not written to the
     * saved-state bundle, so a recreated activity starts again from zero.
     */
    private var appVersionClickCount: Int = 0
    /**
     * Holds the toast shown last, so the next tap can cancel it before showing a new one.
     */
    private var lastToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styledResourceProvider = StyledResourceProvider(this)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        val aboutView = binding.root
        setContentView(aboutView)

        setUpToolbar()
        setUpVersionText()
        setUserNameText()
        binding.aboutPrivacyPolicyTitle.text = stringProvider.translate(Translation.PRIVACY_POLICY)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbarAbout)
        // Without an action bar, the back arrow and title are skipped and no error is raised.
        val actionBar = supportActionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The shared back-arrow drawable is tinted in place with the theme's action-bar filter
        // colour before it is set as the up indicator.
        backArrow.setColorFilter(styledResourceProvider.getGenericColorResource(R.style.Color_ActionBarItemFilter), PorterDuff.Mode.SRC_ATOP)
        actionBar.setHomeAsUpIndicator(backArrow)
        actionBar.title = stringProvider.translate(Translation.ABOUT_THE_APPLICATION)
    }

    private fun setUpVersionText() {
        try {
            // If this throws, the label, the click listener and the version text below are never
            // set, so debug mode cannot be reached from this screen.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            binding.aboutVersionLabel.text = stringProvider.translate(Translation.VERSION)
            binding.aboutVersion.setOnClickListener { onAboutVersionClicked() }
            val versionCode: String
            // API 28 and later use the long version code; older releases only have the deprecated
            // int code. For example, versionName "1.2" with code 34 gives "1.2 34".
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.versionName + " " + packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                (packageInfo.versionName + " " + packageInfo.versionCode)
            }
            // The fixed build label is appended after the version and code, including its leading
            // space.
            val buildNumberLabel = " gitlab-55265"
            binding.aboutVersion.text = versionCode+buildNumberLabel
        } catch (e: PackageManager.NameNotFoundException) {
            // The version is cleared and the error is logged, and the screen still opens.
            binding.aboutVersion.text = ""
            Timber.e(e, "Version code was not found")
        }
    }

    private fun setUserNameText() {
        binding.aboutUserTitle.text = stringProvider.translate(Translation.USER)
        // Falls back to the translated "unknown" when there is no user or the user has no name.
        binding.aboutUserValue.text = accountInfo.toUser()?.userName ?: stringProvider.translate(Translation.UNKNOWN)
    }

    private fun onAboutVersionClicked() {
        cancelLastToast()
        // Once the preference is set, every tap shows the already-enabled message and the counter
        // stops counting.
        if (appPreferences.isDebugModeEnabled) {
            displayDebugModeAlreadyEnabledMsg()
            return
        }
        // Taps 1 to 4 show nothing, taps 5 to 9 show the remaining count (tap 5 shows 5 more, tap
        // 9 shows 1 more), tap 10 enables debug mode, and later taps show the already-enabled
        // message.
        appVersionClickCount++
        if (appVersionClickCount > DEBUG_CLICK_COUNT) {
            displayDebugModeAlreadyEnabledMsg()
        } else if (appVersionClickCount == DEBUG_CLICK_COUNT) {
            lastToast = toastFactory.make("Debug mode has been enabled.", Toast.LENGTH_LONG)
            lastToast?.show()
            enableDebugMode()
        } else if (appVersionClickCount >= DEBUG_MSG_CLICK_COUNT) {
            lastToast = toastFactory.make("${DEBUG_CLICK_COUNT - appVersionClickCount} more click(s) to enable debug mode.", Toast.LENGTH_LONG)
            lastToast?.show()
        }
    }

    private fun enableDebugMode() {
        Timber.i("enabled debug mode")
        // The flag is written before the restart is requested, so any code that reads it after the
        // restart sees debug mode on.
        appPreferences.isDebugModeEnabled = true
        restartWrapper.restart()
    }

    private fun cancelLastToast() {
        lastToast?.cancel()
        lastToast = null
    }

    private fun displayDebugModeAlreadyEnabledMsg() {
        lastToast = toastFactory.make("Debug mode is already enabled.", Toast.LENGTH_LONG)
        lastToast?.show()
    }

    companion object {
        /**
         * Tap count at which the countdown toast starts; it must stay below DEBUG_CLICK_COUNT, or
         * no countdown ever appears.
         */
        private const val DEBUG_MSG_CLICK_COUNT = 5
        private const val DEBUG_CLICK_COUNT = 10
    }

}
