package cz.garrolix.androidapi.util;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class MiscUtils {

    /**
     * The device language as an ISO 639-1 code, e.g. "cs".
     */
    public static String getSystemLanguageISO639() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * UTF-8 form encoding, so a space becomes "+".
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isStringEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Manufacturer and model, e.g. "Xiaomi MiBOX3".
     */
    public static String getProductName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
