package cz.garrolix.android.entities.drm

/**
 * The server's answer to a DRM registration of this device: the scheme and the device's id there.
 */
data class RegisterForDrm(val drm: String, val deviceId: String?, val registered: Boolean)
