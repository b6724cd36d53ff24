/*
 * Shared ids for the audio service's notification, channel and play/pause action.
 */
@file:JvmName("AudioServiceKt")

package cz.garrolix.android.screens.video

// constants
internal const val NOTIFICATION_ID_AUDIO = 110
internal const val CHANNEL_ID_AUDIO = "cz.garrolix.android.audio_service_id"
internal const val ACTION_PLAY_PAUSE = "cz.garrolix.android.ACTION_PLAY_PAUSE"
