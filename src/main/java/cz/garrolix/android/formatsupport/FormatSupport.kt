package cz.garrolix.android.formatsupport

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaCodecList
import android.media.MediaFormat
import cz.garrolix.android.preferences.AppPreferences
import javax.inject.Inject

/**
 * Whether this device decodes a video format: asks the device's codecs once per format and level,
 * and keeps the answer in the preferences.
 */
class FormatSupport @Inject constructor(private val appPreferences: AppPreferences) {

    fun isH265Supported(profile: H265FormatSupport.Profile, level: Int): Boolean {
        val id = "h265_${profile}_$level"
        appPreferences.isFormatSupported(id)?.let { return it }
        val supported = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { !it.isEncoder && MediaFormat.MIMETYPE_VIDEO_HEVC in it.supportedTypes }
            .flatMap { it.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC).profileLevels.asList() }
            .any { it.profile == CodecProfileLevel.HEVCProfileMain && it.level >= level }
        appPreferences.setFormatSupported(id, supported)
        return supported
    }
}
