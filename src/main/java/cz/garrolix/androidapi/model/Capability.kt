package cz.garrolix.androidapi.model

/**
 * A feature of the player that the server may rely on when it picks a stream (sent with playback
 * requests).
 */
enum class Capability {
    ADAPTIVE, DASH, H265, HLS_LINEAR, HLS_NON_LINEAR, HLS_STARTOVER, WEBVTT, WIDEVINE, CLIENT_VAST
}
