/*
 * Exposes the device product name and serial from android.os.Build as named strings.
 */
package cz.garrolix.androidtv.dagger.module;

import android.os.Build;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class VariablesModule {

    @Named("build_product")
    @Provides
    String providesProduct() {

        // Null maps to an empty string, so the factory's non-null check does not throw here.
        return Build.PRODUCT != null ? Build.PRODUCT : "";
    }

    @Named("build_serial")
    @Provides
    String providesSerial() {

        return Build.SERIAL != null ? Build.SERIAL : "";
    }
}
