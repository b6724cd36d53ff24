/*
 * Dagger module that turns injected objects, mostly a Context, into Android system services,
 * default shared preferences, display metrics and a Picasso image loader. Most bindings are
 * @Reusable, so Dagger may hand back a cached instance. The uncaught-exception handler and
 * UpdatableViewUtil are unscoped and are produced again on every request. DisplayMetrics depends
 * on the Resources binding, which in turn comes from an injected ResourceWrapper, so the chain
 * runs from ResourceWrapper to Resources to DisplayMetrics.
 */
package cz.garrolix.androidtv.dagger.module;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.ResourceWrapper;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import okhttp3.OkHttpClient;

@Module
public class AndroidModule {

    @Provides
    @Reusable
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Reusable
    WifiManager provideWifiManager(Context context) {
        // Looked up through the application context rather than the injected one, so the returned
        // WifiManager is not bound to a shorter-lived context.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Provides
    @Reusable
    ActivityManager provideActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    @Reusable
    PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    @Provides
    Thread.UncaughtExceptionHandler provideUncaughtExceptionHandler() {
        // Returns whichever process-wide default handler is installed at injection time. Being
        // unscoped, a handler changed later is picked up by the next injection. If none is
        // installed this is null, and the generated factory's null check throws.
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    @Provides
    UpdatableViewUtil providesUpdatableViewUtil(Context context) {
        // Unscoped, so every injection point gets its own new UpdatableViewUtil.
        return new UpdatableViewUtil(context);
    }

    @Provides
    @Reusable
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Reusable
    AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    @Provides
    @Reusable
    DisplayMetrics provideDisplayMetrics(Resources resources){
        return resources.getDisplayMetrics();
    }

    @Provides
    @Reusable
    Resources provideResources(ResourceWrapper resourceWrapper) {
        return resourceWrapper.getResources();
    }

    @Provides
    @Reusable
    Picasso providePicasso(Context context, PreferenceUtil2 preferences) {
        // One listener is shared by both builders below, so a failed image load in either branch
        // only prints the exception's stack trace.
        Picasso.Listener listener = (picasso, uri, exception) -> exception.printStackTrace();
        // With a custom API URL set, images go through OkHttp3Downloader wrapping a new default
        // OkHttpClient; otherwise Picasso keeps its own default downloader. The preference is read
        // once per built instance, so a Picasso that Dagger has already reused keeps its
        // downloader after the preference changes.
        if (preferences.hasCustomApiUrl()) {
            OkHttpClient client = new OkHttpClient();
            return new Picasso.Builder(context).listener(listener).downloader(new OkHttp3Downloader(client)).build();
        } else {
            return new Picasso.Builder(context).listener(listener).build();
        }
    }
}
