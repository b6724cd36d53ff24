/*
 * Builds a stable per-install device identifier as a SHA-1 hex digest and provides SHA-1 hashing
 * helpers with hex and URL-safe Base64 output. One lazily created instance holds the application
 * context and caches the identifier after the first getUuid call. The identifier combines the
 * Android ID, the build serial, the hardware name, a random UUID kept in default
 * SharedPreferences, and the SECRET value.
 */
package cz.garrolix.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class Security {
    public static String SECRET = "SECRET_PLACEHOLDER";
    protected static Security instance;
    private String uuid = null;
    protected Context context;

    private Security(Context context) {
        // Keeps the application context so the long-lived shared instance does not hold a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    public static Security getInstance(Context context) {
        // Created on the first call; later calls return the same object and ignore their context
        // argument.
        if (instance == null) {
            instance = new Security(context);
        }
        return instance;
    }

    public String getUuid() {

        // Returns the value cached by an earlier call, so the inputs are read only once per
        // instance.
        if (this.uuid != null) {
            return this.uuid;
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = Build.SERIAL;
        String hwId = Build.HARDWARE;

        // A null serial or Android ID becomes an empty string, so the joined text still has all
        // four separators.
        String s = "";
        if (deviceId != null) {
            s = deviceId;
        }

        String s2 = "";
        if (androidId != null) {
            s2 = androidId;
        }


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String id = prefs.getString("id", null);
        // First run on this install: a random UUID is stored under "id" so that later calls, even
        // on a new instance, reuse it.
        if (id == null) {
            id = UUID.randomUUID().toString();
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("id", id);
            prefsEditor.apply();
        }

        // Joined as androidId:serial:hardware:storedId:SECRET and then hashed; the result is 40
        // lowercase hex characters.
        uuid = sha1Hex(s2 + ":" + s + ":" + hwId + ":" + id + ":" + SECRET);
        return uuid;
    }

    public String toHexString(byte[] buffer) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : buffer) {
            // Formats each byte as two lowercase hex digits; the formatter treats a negative byte
            // as unsigned, so -1 gives ff and 10 gives 0a.
            hexString.append(String.format("%02x", b));
        }
        return hexString.toString();
    }

    public String sha1Hex(String src) {
        String hexData;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset, which determines the bytes hashed for
            // non-ASCII text.
            messageDigest.update(src.getBytes());
            hexData = toHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException ignored) {
            // Turns the checked exception into an unchecked one so callers need not handle it.
            throw new RuntimeException("SHA1 not supported");
        }
        return hexData;
    }

    public String sha1Text(String src) {
        String returnData;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.update(src.getBytes());
            byte[] data = messageDigest.digest();

            // The 20-byte digest becomes 27 Base64 characters, with - and _ in place of + and /,
            // no = padding and no line breaks.
            returnData = Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA1 not supported");
        }
        return returnData;
    }
}
