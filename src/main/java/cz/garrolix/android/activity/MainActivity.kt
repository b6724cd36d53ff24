package cz.garrolix.android.activity

import android.os.Bundle
import android.text.InputType
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import cz.garrolix.android.R
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.fragment.ChannelsDrawerFragment
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.screens.home.HomeScreenFragment
import cz.garrolix.android.screens.video.AudioService
import cz.garrolix.androidapi.Api
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The signed-in app: the home in the middle, the channel drawer on the left, the programme
 * drawer on the right, and the EPG grid over the home when it is toggled on. A requested playback
 * plays in the video surface above the home, after the parental PIN where it is locked.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var mediaController: MediaController
    @Inject lateinit var pinInfo: PinInfo
    @Inject lateinit var pinBus: PinBus
    @Inject lateinit var api: Api
    @Inject lateinit var channelRepository: ChannelRepository
    @Inject lateinit var stringProvider: StringProvider

    private val viewModel: MainActivityViewModel by viewModels()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.mainToolbar)
        setSupportActionBar(toolbar)
        viewModel.handleUserInfo.observe(this) { toolbar.subtitle = it.fullName ?: it.login }
        viewModel.error.observe(this) { Toast.makeText(this, stringProvider.translate(Translation.ERROR), Toast.LENGTH_LONG).show() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.homeContainer, HomeScreenFragment())
                .replace(R.id.leftDrawer, ChannelsDrawerFragment())
                .commitNow()
        }
        disposables.add(mainRxBus.requestPlaybackEvent.subscribe { play(it) })
        disposables.add(mainRxBus.showPinDialogEvent.subscribe { askPin(it) })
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
        }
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

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
