package cz.garrolix.android.util

import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.common.media.DeviceType
import javax.inject.Inject

class DeviceTypeUtil @Inject constructor(
    private val chromecastHandler: ChromecastHandler
) {
    /** Where playback runs now: on a Chromecast while casting, else on the phone. */
    fun getActiveDeviceType(): DeviceType =
        if (chromecastHandler.isCasting) DeviceType.CHROMECAST else DeviceType.MAIN
}
