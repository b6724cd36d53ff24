/*
 * Lists the features a device type's player supports, in the server's Capability terms; a
 * Chromecast is described by ChromecastPlayerInfo and every other type by ExoPlayerInfo.
 */
package cz.garrolix.android.util

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.mobile.media.player.ChromecastPlayerInfo
import cz.garrolix.android.mobile.media.player.ExoPlayerInfo
import cz.garrolix.androidapi.model.Capability
import javax.inject.Inject

class CapabilitiesInfoUtil @Inject constructor() {

    /** What the player of [deviceType] supports, as the server knows the features. */
    fun getDeviceCapabilities(deviceType: DeviceType): Set<Capability> {
        val player = (if (deviceType == DeviceType.CHROMECAST) ChromecastPlayerInfo() else ExoPlayerInfo()).playerCapabilities
        // Each unsupported feature becomes null and is dropped: a player with only DASH and
        // Widevine gives {DASH, WIDEVINE}, and one with none gives an empty set.
        return listOfNotNull(
            Capability.ADAPTIVE.takeIf { player.supportsAdaptive() },
            Capability.DASH.takeIf { player.supportsDash() },
            Capability.H265.takeIf { player.supportsH265() },
            Capability.HLS_LINEAR.takeIf { player.supportsHlsLinear() },
            Capability.HLS_NON_LINEAR.takeIf { player.supportsHlsNonLinear() },
            Capability.HLS_STARTOVER.takeIf { player.supportsHlsStartover() },
            Capability.WEBVTT.takeIf { player.supportsWebVTT() },
            Capability.WIDEVINE.takeIf { player.supportsWidevine() }
        ).toSet()
    }
}
