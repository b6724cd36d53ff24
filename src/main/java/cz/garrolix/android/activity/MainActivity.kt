package cz.garrolix.android.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import android.text.InputType
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cz.garrolix.android.R
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.android.collector.reporter.CollectorTransitionComponent
import cz.garrolix.android.collector.reporter.TransitionReporter
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.BottomSheetPermissionBinding
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.fragment.ChannelsDrawerFragment
import cz.garrolix.android.fragment.NewEpgFragment
import cz.garrolix.android.fragment.ProgramsDrawerFragment
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.vod.screens.detail.VodEntryFragment
import cz.garrolix.android.mobile.vod.screens.entries.VodEntriesFragment
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.repository.fcm.FirebaseMessagingRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.screenmanager.screens.DetailScreen
import cz.garrolix.android.screens.detail.EventDetailFragment
import cz.garrolix.android.screens.detail_content.RootDetailContentFragment
import cz.garrolix.android.screens.home.HomeScreenFragment
import cz.garrolix.android.screens.permission.PermissionFragment
import cz.garrolix.android.screens.permission.PermissionSheetManager
import cz.garrolix.android.screens.rate_app.RateAppFragment
import cz.garrolix.android.screens.video.AudioService
import cz.garrolix.android.util.NotificationPermissionUtil
import cz.garrolix.android.util.isNotificationPermissionEnabled
import cz.garrolix.androidapi.Api
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in app: the home in the middle, the channel drawer on the left, the programme
 * drawer on the right, and the EPG grid over the home when it is toggled on. A requested playback
 * plays in the video surface above the home, after the parental PIN where it is locked.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainActivityViewModel by viewModels()

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var firebaseMessagingRepository: FirebaseMessagingRepository
    @Inject lateinit var collectorApi: CollectorApi
    @Inject lateinit var transitionReporter: TransitionReporter
    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var mediaController: MediaController
    @Inject lateinit var pinInfo: PinInfo
    @Inject lateinit var pinBus: PinBus
    @Inject lateinit var api: Api
    @Inject lateinit var channelRepository: ChannelRepository
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var vodRepository: VodRepository
    @Inject lateinit var permissionSheetManager: PermissionSheetManager
    @Inject lateinit var notificationPermissionUtil: NotificationPermissionUtil<String>

    /** The system's answer to the notification permission request: the permission sheet reads the states again. */
    private val notificationPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { mainRxBus.anyPermissionStatusChanged.post() }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val toolbar = findViewById<Toolbar>(R.id.mainToolbar)
        viewModel.handleUserInfo.observe(this) { toolbar.subtitle = it.fullName ?: it.login }
        viewModel.handleUserInfo.observe(this) { setUpCollector(it) }
        viewModel.error.observe(this) { Toast.makeText(this, stringProvider.translate(Translation.ERROR), Toast.LENGTH_LONG).show() }
        setUpMenu(toolbar)
        setUpPermissionSheet(savedInstanceState == null)
        sendPushToken()
        setUpRating(countStart = savedInstanceState == null)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.homeContainer, HomeScreenFragment())
                .replace(R.id.leftDrawer, ChannelsDrawerFragment())
                .replace(R.id.rightDrawer, ProgramsDrawerFragment())
                .commitNow()
        }
        disposables.add(mainRxBus.requestPlaybackEvent.subscribe { play(it) })
        disposables.add(mainRxBus.playbackErrorEvent.subscribe { viewModel.error.value = it })
        disposables.add(mainRxBus.showPinDialogEvent.subscribe { askPin(it) })
        disposables.add(mainRxBus.vodCategoryClickedEvent.subscribe { showScreen(VodEntriesFragment.newInstance(it.category.id)) })
        disposables.add(mainRxBus.vodEntryClickedEvent.subscribe { showScreen(VodEntryFragment.newInstance(it)) })
        disposables.add(mainRxBus.openWebPageEvent.subscribe { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) })
        disposables.add(mainRxBus.openContentDetailEvent.subscribe { openContentDetail(it.eventId) })
        disposables.add(mainRxBus.openEventDetailEvent.subscribe { showScreen(DetailScreen(it.parcelable, it.detailContext).newFragmentInstance()) })
        disposables.add(mainRxBus.screenManagerGoBackEvent.subscribe { supportFragmentManager.popBackStack() })
        // back goes through the content detail's own screens first (its more info, its seasons)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val detail = supportFragmentManager.findFragmentById(R.id.homeContainer) as? RootDetailContentFragment
                if (detail?.onBackPressed() == true) return
                if ((supportFragmentManager.findFragmentById(R.id.homeContainer) as? EventDetailFragment)?.onBackPressed() == true) return
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    /** The detail of a home's item over the home; back returns to the home. */
    private fun openContentDetail(eventId: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.homeContainer, RootDetailContentFragment.newInstance(eventId))
            .addToBackStack(null)
            .commit()
    }

    private fun play(event: RequestPlaybackEvent) {
        val playable = event.playable
        val surface = findViewById<SurfaceView>(R.id.videoSurface)
        surface.visibility = View.VISIBLE
        mediaController.player.setVideoSurfaceView(surface)
        when (playable) {
            is LivePlayable -> mediaController.play(LivePlayback(playable, playable.channel.url.orEmpty()))
            is TsPlayable -> Rx.subscribeSingle(api.getTimeShiftUrl(playable.program.eventId),
                onSuccess = { mediaController.play(TsPlayback(playable, it)) },
                onError = { viewModel.error.value = it }, disposables = disposables)
            is VodPlayable -> Rx.subscribeSingle(vodRepository.getStreamUrl(playable.eventId),
                onSuccess = { mediaController.play(VodPlayback(playable, it)) },
                onError = { viewModel.error.value = it }, disposables = disposables)
            else -> Unit
        }
    }

    /** A screen chosen in a drawer or the guide (a VOD category, an entry, a detail) over the home, the guide closed; back returns. */
    private fun showScreen(fragment: androidx.fragment.app.Fragment) {
        findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout).closeDrawers()
        findViewById<View>(R.id.newEpgContainer).visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, fragment).addToBackStack(null).commit()
    }

    /** Asks for the parental PIN; the server checks it, and a right one unlocks the channels and runs [action]. */
    private fun askPin(action: PinAction) {
        val input = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.pin_enter))
            .setView(input)
            .setPositiveButton(stringProvider.translate(Translation.OK)) { _, _ -> unlock(input.text.toString(), action) }
            .setNegativeButton(getString(android.R.string.cancel), null)
            .show()
    }

    private fun unlock(pin: String, action: PinAction) {
        Rx.subscribeSingle(api.pinUnlock(pin), onSuccess = { unlocked ->
            pinInfo.isPinUnlocked = true
            channelRepository.clearCache()
            pinBus.pinUnlockedMessage.post()
            val playable = action.playable
            when {
                action.action != null -> action.action.invoke()
                playable is LivePlayable -> {
                    val stream = unlocked.firstOrNull { it.id == playable.channel.id }?.url
                    val channel = playable.channel.copy(url = stream, locked = Channel.Locked.NONE)
                    mainRxBus.requestPlaybackEvent.post(RequestPlaybackEvent(playable.copy(channel = channel), PlayContext.BROADCAST_EVENT))
                }
                playable != null -> mainRxBus.requestPlaybackEvent.post(RequestPlaybackEvent(playable, PlayContext.BROADCAST_EVENT))
            }
        }, onError = {
            Toast.makeText(this, getString(R.string.pin_wrong), Toast.LENGTH_LONG).show()
        }, disposables = disposables)
    }

    /** Back in the app: the background audio ends, its playback goes on here. */
    override fun onStart() {
        super.onStart()
        mainRxBus.destroyAudioService.post()
    }

    /** Out of the app while something plays: the audio service keeps it playing, with its notification. */
    override fun onStop() {
        super.onStop()
        if (!isChangingConfigurations && mediaController.playback != null && mediaController.player.playWhenReady) {
            ContextCompat.startForegroundService(this, AudioService.getIntent(this))
        }
    }

    fun toggleNewEpgFragmentVisibility() {
        val epg = findViewById<View>(R.id.newEpgContainer)
        epg.visibility = if (epg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The other screens: the TV guide (over the home), the programme drawer, settings, voucher, about, and the debug screen once debug mode is on. */
    private fun setUpMenu(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.main)
        toolbar.menu.findItem(R.id.menuDebug).isVisible = appPreferences.isDebugModeEnabled
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menuSettings -> {
                    transitionReporter.report(CollectorTransitionComponent.Settings)
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
                R.id.menuEpg -> {
                    transitionReporter.report(CollectorTransitionComponent.Epg)
                    if (supportFragmentManager.findFragmentById(R.id.newEpgContainer) == null) {
                        supportFragmentManager.beginTransaction().replace(R.id.newEpgContainer, NewEpgFragment()).commitNow()
                    }
                    toggleNewEpgFragmentVisibility()
                }
                // The channel drawer opens and closes the programme drawer.
                R.id.action_programs -> supportFragmentManager.findFragmentById(R.id.leftDrawer)?.onOptionsItemSelected(item)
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
        val collector = userInfo.collector ?: return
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

    /**
     * The permission sheet over the main screen, shown when notifications need a permission; at a
     * start that is to send the push token (the intro notification request), notifications not
     * allowed ask for it through the sheet.
     */
    private fun setUpPermissionSheet(firstCreate: Boolean) {
        permissionSheetManager.init(BottomSheetPermissionBinding.bind(findViewById(R.id.bottomSheetPermission)), findViewById(R.id.permissionScrim))
        disposables.add(mainRxBus.showPermissionBottomSheetEvent.subscribe {
            // the sheet's content is made when it is first shown
            if (supportFragmentManager.findFragmentById(R.id.bottomSheetPermissionRoot) == null)
                supportFragmentManager.beginTransaction().replace(R.id.bottomSheetPermissionRoot, PermissionFragment()).commit()
            permissionSheetManager.showSheet()
        })
        disposables.add(mainRxBus.hidePermissionBottomSheetEvent.subscribe { permissionSheetManager.hideSheet() })
        disposables.add(notificationPermissionUtil.subscribeOnIntroPermission { askNotificationPermission() })
        if (firstCreate && preferences.introNotificationRequest && !isNotificationPermissionEnabled()) askNotificationPermission()
    }

    private fun askNotificationPermission() = notificationPermissionUtil.requestNotificationPermissionIfNeeded(INTRO_PERMISSION,
        { notificationPermissionUtil.discardPendingData() }, notificationPermissionResult)

    /** Sends the push token to the server on the first start and after a new token or a failed try. */
    private fun sendPushToken() {
        if (!preferences.introNotificationRequest) return
        preferences.introNotificationRequest = false
        lifecycleScope.launch { firebaseMessagingRepository.tryRegisterCurrentFcmToken() }
    }

    override fun onDestroy() {
        disposables.clear()
        permissionSheetManager.clear()
        super.onDestroy()
    }

    companion object {
        private const val RATE_APP_AFTER_STARTS = 10
        private const val INTRO_PERMISSION = "intro"
    }
}
