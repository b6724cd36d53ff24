package cz.garrolix.androidtv.account.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cz.garrolix.androidtv.app.BaseApplication;

public class Util {

    /**
     * True on an Android TV device (leanback); false on other boxes, which pair by PIN and add the
     * account through the account manager.
     */
    public static boolean isAtv() {
        return BaseApplication.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
