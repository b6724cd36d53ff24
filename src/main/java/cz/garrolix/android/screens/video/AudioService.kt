/*
 * Runs playback as a foreground service whose notification mirrors the media controller's current
 * playable and player state. onCreate registers the channel and builds the first notification with
 * initState true, then subscribes to the two bus events. The notification's button sends
 * ACTION_PLAY_PAUSE back to this same service; onStartCommand forwards it to the controller and
 * rebuilds the notification. The artwork is loaded through Glide, and the notification is posted
 * only from the load callbacks. Stopping through the destroy event leaves the player alone, while
 * any other stop releases it.
 */
package cz.garrolix.android.screens.video

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivity
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.mobile.core.util.MainRxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Keeps playback running in the background and shows a play/pause notification.
 */
@AndroidEntryPoint(Service::class)
internal class AudioService : Hilt_AudioService() {

    /**
     * Gives the current playable and player state shown in the notification, and receives
     * play/pause and release calls.
     */
    @Inject
    lateinit var mediaController: MediaController

    /**
     * Its destroyAudioService and updateAudioService streams stop and refresh the service from
     * outside.
     */
    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Holds both bus subscriptions made in onCreate; cleared in onDestroy so the lambdas stop
     * calling into the stopped service.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only by the destroy event; onDestroy reads it to decide whether to release the player.
     */
    private var doNotReleaseOtherResources = false

    companion object {


        /**
         * Explicit intent with no action, so onStartCommand only rebuilds the notification and
         * does not toggle playback.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AudioService::class.java)
        }
    }

    override fun onCreate() {
        // Must come first: Hilt injects the lateinit fields here, and the calls below read
        // mediaController and stringProvider.
        super.onCreate()
        setUpNotification()
        // true makes showNotification also call startForeground once the artwork load succeeds or
        // fails.
        createNotification(true)
        disposables.addAll(
                mainRxBus.destroyAudioService.subscribe {
                    // Set before stopSelf so that the onDestroy that follows already sees it.
                    doNotReleaseOtherResources = true
                    stopSelf()

                    // The stopForeground overload taking STOP_FOREGROUND_REMOVE exists from API
                    // 24; it also removes the notification.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                    }
                },
                mainRxBus.updateAudioService.subscribe {
                    // false only re-posts the notification under the same id, without calling
                    // startForeground again.
                    createNotification(false)
                }
        )
    }

    /**
     * Started-only service, so binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is null when the system recreates a sticky service; then only the
        // notification is rebuilt.
        intent?.let {
            if (it.action == ACTION_PLAY_PAUSE) {
                mediaController.pauseResume()
            }
        }
        createNotification(false)
        // Asks the system to recreate the service after it is killed, delivering a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        disposables.clear()
        // When stopped through the destroy event, the player is left as it is
        if (!doNotReleaseOtherResources) {
            mediaController.releasePlayer()
        }
        super.onDestroy()
    }

    private fun setUpNotification() {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }


    /**
     * Reached only behind the API 26 check in setUpNotification, which is what the lint
     * suppression relies on.
     */
    @SuppressLint("NewApi")
    private fun createNotificationChannel() {
        val channelName = stringProvider.tr(Translation.BACKGROUND_AUDIO_PLAYBACK)
        // Low importance posts the notification without sound.
        val channel = NotificationChannel(CHANNEL_ID_AUDIO, channelName, NotificationManager.IMPORTANCE_LOW)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * Tapping the notification body opens MainActivity.
     */
    private fun getPendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createNotification(initState: Boolean) {
        // Null when nothing is loaded; the title, description and artwork URL below are then null
        // too.
        val playable = mediaController.playback?.playable

        // pendingIntent to control play/pause
        val playPauseIntent = Intent(this, AudioService::class.java).setAction(ACTION_PLAY_PAUSE)
        // Points back to this service, where onStartCommand recognises the action and toggles
        // playback.
        val pendingIntent =
            PendingIntent.getService(this, 0, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val title = playable?.title
        val description = playable?.description
        // build a notification for service
        val notificationBuilder = NotificationCompat.Builder(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CHANNEL_ID_AUDIO else "").apply {
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.drawable.ic_notification)
            setOngoing(true)
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            // Index 0 is the single play or pause action added below, shown in the compact view.
            setStyle(androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0))
            setContentTitle(title)
            setContentText(description)
            setContentIntent(getPendingIntent())
            // play pause notification button
            if (mediaController.state != PlayerState.PLAYING) {
                addAction(
                    android.R.drawable.ic_media_play,
                    stringProvider.tr(Translation.PLAY),
                    pendingIntent
                )
            } else {
                addAction(
                    android.R.drawable.ic_media_pause,
                    stringProvider.tr(Translation.PAUSE),
                    pendingIntent
                )
            }
        }
        val broadcastChannelLogoUrl = (playable as? BroadcastPlayable)?.channel?.logoUrl
        val url = when {
            // A BroadcastPlayable whose channel has a logoUrl loads that logo; a non-broadcast
            // playable, or a broadcast with no channel or no logo, falls back to its poster.
            playable !is BroadcastPlayable || playable.channel == null || broadcastChannelLogoUrl == null -> playable?.poster
            else -> broadcastChannelLogoUrl
        }
        // Wrapped so that an exception while obtaining Glide reaches onFailure instead of crashing
        // the service.
        runCatching {
            Glide.with(this)
        }.onSuccess {
            it
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    // Attaches the artwork to the builder configured above, then posts it.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        notificationBuilder.setLargeIcon(resource)
                        showNotification(initState, notificationBuilder)
                    }

                    // A failed load still posts the notification, just without the large icon.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showNotification(initState, notificationBuilder)
                    }

                    // Left empty; the builder keeps the bitmap it was given.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }.onFailure {
            // Glide could not be obtained: log it and skip the image
            Timber.e(it)
        }
    }

    /**
     * Posts under NOTIFICATION_ID_AUDIO, replacing any earlier notification; with initState true
     * it also promotes the service to foreground using the same notification.
     */
    internal fun showNotification(
        initState: Boolean,
        notificationBuilder: NotificationCompat.Builder
    ) {
        val notification = notificationBuilder.build()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.notify(NOTIFICATION_ID_AUDIO, notification)

        if (initState) {
            startForeground(NOTIFICATION_ID_AUDIO, notification)
        }
    }
}
