/*
 * Supplies the app's repositories for injection, and each one is built from the injected Context
 * alone. Every method is @Singleton, so within one component each repository is created on first
 * request and then shared by all consumers. Two bindings expose an interface type,
 * TimedDataRepository and EpgRepository, and back it with an Impl class. Injection sites must
 * therefore ask for the interface.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.android.seekbarpreview.TimedDataRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.TimedDataRepositoryImpl;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

    public RepositoryModule() {
    }

    @Provides
    @Singleton
    PlaylistRepository providesChannelsCardRepository(Context context) {
        return new PlaylistRepository(context);
    }

    @Provides
    @Singleton
    PvrRepository providesPvrRepository(Context context) {
        return new PvrRepository(context);
    }

    @Provides
    @Singleton
    TimeShiftRepository providesTimeShiftRepository(Context context) {
        return new TimeShiftRepository(context);
    }

    @Provides
    @Singleton
    ProgramRepository providesProgramRepository(Context context) {
        return new ProgramRepository(context);
    }

    @Provides
    @Singleton
    SettingsRepository providesSettingsRepository(Context context) {
        return new SettingsRepository(context);
    }

    @Provides
    @Singleton
    VodRepository providesVodRepository(Context context) {
        return new VodRepository(context);
    }

    @Provides
    @Singleton
    TimedDataRepository providesTimedDataRepositoryImpl(Context context) {
        return new TimedDataRepositoryImpl(context);
    }

    @Provides
    @Singleton
    EpgRepository providesEpgRepository(Context context) {
        return new EpgRepositoryImpl(context);
    }


}
