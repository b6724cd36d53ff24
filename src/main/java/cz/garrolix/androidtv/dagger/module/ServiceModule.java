/*
 * Binds four services, each built from the injected Context through its one-argument constructor.
 * None of the methods is scoped or qualified, so every injection point that asks for one of these
 * types receives a newly constructed instance.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.service.ParentalLockService;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.service.UserAccountService;

import dagger.Provides;

@dagger.Module
public class ServiceModule {

    @Provides
    RecordEventService providesRecordEventService(Context context) {
        return new RecordEventService(context);
    }

    @Provides
    ParentalLockService providesParentalLockService(Context context) {
        return new ParentalLockService(context);
    }

    /**
     * Dagger matches this binding by its AuthService return type, so the method name plays no part
     * in which requests it serves.
     */
    @Provides
    AuthService providesWizardAuthService(Context context) {
        return new AuthService(context);
    }

    @Provides
    UserAccountService providesUserAccountService(Context context) {
        return new UserAccountService(context);
    }
}
