/*
 * Dagger module that holds the Context given at construction and provides its application context
 * as a component-wide singleton.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppContextModule {

    private Context mApplication;

    public AppContextModule(Context application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    Context providesApplication() {
        // Returns the application context even when an Activity was passed, so an injected Context
        // is not tied to an Activity's lifetime.
        return mApplication.getApplicationContext();
    }
}
