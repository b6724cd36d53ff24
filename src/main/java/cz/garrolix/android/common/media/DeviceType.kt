package cz.garrolix.android.common.media

/**
 * Where playback runs: on the phone itself or on a Chromecast.
 */
enum class DeviceType {
    MAIN,
    CHROMECAST
}
