/*
 * Derives a per-install device identifier by SHA-1 hashing the Android ID, build serial, hardware
 * name, a random UUID kept in default SharedPreferences and SECRET, then caches the hex result.
 * The object comes from getInstance, and the first Context passed is kept for all later lookups.
 */
package cz.garrolix.androidtv.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Utility class for some safety / security operations.
 * Calculates a unique device ID.
 */
public class Security {

    public static String SECRET = "YOUR_SECRET_HERE";
    protected static Security instance = null;
    protected Context context;
    private String uuid = null;

    protected Security(Context c) {
        context = c;
    }

    /**
     * Once an instance exists, later calls ignore their Context argument.
     */
    public static Security getInstance(Context c) {
        if (instance == null) {
            instance = new Security(c);
        }

        return instance;
    }

    /**
     * Computed once per instance; later calls return the cached hash even if an input changes.
     */
    public String getUuid() {
        if (uuid != null) return uuid;

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serialId = Build.SERIAL;
        String hardwareBoardName = Build.HARDWARE;

        // Null serial or Android ID become empty strings so the joined input keeps every
        // colon-separated slot.
        if (serialId == null)
            serialId = "";
        if (androidId == null)
            androidId = "";

        // random id generated once and stored in preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String uniqueId = preferences.getString("id", null);
        // The random part is created only when the "id" key is absent, so it changes only if that
        // key is removed.
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("id", uniqueId);
            editor.apply();
        }
        uuid = sha1Hex(androidId + ":" + serialId + ":" + hardwareBoardName + ":" + uniqueId + ":" + SECRET);

        return uuid;
    }

    public String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte item : data) {
            // Each byte becomes two lowercase hex digits, so the 20-byte SHA-1 digest gives 40
            // characters.
            sb.append(String.format("%02x", item));
        }
        return sb.toString();
    }

    public String sha1Hex(String text) {
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("SHA1");
            md.update(text.getBytes());
            return toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA1 not supported");
        }
    }

    public String sha1Text(String text) {
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("SHA1");
            md.update(text.getBytes());
            return Base64.encodeToString(md.digest(), 9);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA1 not supported");
        }
    }
}
