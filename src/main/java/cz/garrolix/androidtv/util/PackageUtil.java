package cz.garrolix.androidtv.util;

import android.content.Intent;
import android.content.pm.PackageManager;

import dagger.Reusable;

import javax.inject.Inject;

@Reusable
public class PackageUtil {
    private static final String BOX_UPDATER_PACKAGE = "cz.garrolix.updater";

    private final PackageManager mPackageManager;

    @Inject
    public PackageUtil(PackageManager packageManager) {
        this.mPackageManager = packageManager;
    }

    /**
     * Get intent for launch launcher-enabled package by package name.
     *
     * @param packageName Package name.
     * @return Intent that starts the given package,
     * or null if no package is installed for the given name.
     */
    public Intent getLaunchIntentForPackage(String packageName) {
        Intent intent = mPackageManager.getLaunchIntentForPackage(packageName);
        // PackageManager returns null when nothing launchable is installed under that name, and
        // that null is passed back to the caller unchanged.
        if (intent != null) {
            // If package has launcher
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Opens the other app without a transition animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        return intent;
    }

    /**
     * Get intent for launch launcher-enabled updater package.
     *
     * @return Intent that starts the updater package,
     * or null if it is not installed.
     */
    public Intent getLaunchIntentForBoxUpdaterPackage() {
        return getLaunchIntentForPackage(BOX_UPDATER_PACKAGE);
    }
}
