/*
 * Derives a device identifier by joining the Android ID, the build serial, the hardware name, a
 * random UUID stored in default preferences and a constant, then returning the SHA-1 hex digest of
 * that string. The result is cached per instance after the first call.
 */
package cz.garrolix.android.common.util

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.inject.Inject

class Security @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        private const val SECRET = "SECRET_PLACEHOLDER"
    }

    /**
     * Set on the first getUuid call and returned directly on every later call.
     */
    private var cachedUuid: String? = null

    fun getUuid(): String {
        cachedUuid?.let {
            return it
        }

        // Null values become empty, so the joined string always has five colon-separated fields.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val serial = Build.SERIAL ?: ""
        val hardware = Build.HARDWARE ?: ""

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var id = prefs.getString("id", null)
        // Created only when no id is stored yet, and saved with apply; if the stored id is lost,
        // the digest changes.
        if (id == null) {
            id = UUID.randomUUID().toString()
            prefs.edit().putString("id", id).apply()
        }

        val raw = "$androidId:$serial:$hardware:$id:$SECRET"
        val uuid = sha1Hex(raw)
        cachedUuid = uuid
        return uuid
    }

    private fun sha1Hex(input: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA1").apply {
                update(input.toByteArray(Charsets.UTF_8))
            }.digest()
            toHexString(digest)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("SHA1 not supported")
        }
    }

    private fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Each byte becomes two lowercase hex digits, so a 20-byte SHA-1 digest gives 40
            // characters.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
}
