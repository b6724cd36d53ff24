package cz.garrolix.androidtv.account.util;

import android.content.Context;

import timber.log.Timber;

/**
 * Reads an Android system property (android.os.SystemProperties is not public API).
 */
public class SystemProperties {

    /**
     * @return the value, "" when the property is not set, or null when it cannot be read
     */
    public static String get(Context context, String key) {
        try {
            Class<?> properties = context.getClassLoader().loadClass("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            Timber.w(e, "cannot read system property %s", key);
            return null;
        }
    }
}
