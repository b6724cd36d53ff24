/*
 * Switches the app language in two ways. changeLocale changes the shared Resources configuration
 * in place and records the language in customLang. changeLocaleNew returns a new Context for the
 * language and leaves the shared state as it is. getCurrentLanguage prefers customLang and
 * otherwise falls back to the system language.
 */
package cz.garrolix.androidtv.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleUtil {

    public static final String POLISH = "pl";

    /**
     * Stays null until changeLocale runs; changeLocaleNew never sets it, so after changeLocaleNew
     * alone getCurrentLanguage still reports the system language.
     */
    public static String customLang = null;


    public static Locale changeLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        customLang = lang;

        // keep the static resource wrapper in sync with the updated resources
        ResourceWrapper.setAndroidResources(resources);

        return locale;
    }

    public static Context changeLocaleNew(Context context, String lang) {
        // The value "default" keeps the current locale by returning the same context unchanged.
        if ("default".equals(lang)) {
            return context;
        }

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(new Locale(lang));

        return context.createConfigurationContext(configuration);
    }

    public static String getLanguage() {
        String lang;
        // From Android O on, the display-category default locale is read; earlier versions use the
        // plain default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lang = Locale.getDefault(Locale.Category.DISPLAY).getLanguage();
        } else {
            lang = Locale.getDefault().getLanguage();
        }

        return lang;
    }

    public static String getCurrentLanguage(){
        // custom lang could be null
        if (customLang != null) {
            return customLang;
        } else {
            return getLanguage();
        }
    }
}
