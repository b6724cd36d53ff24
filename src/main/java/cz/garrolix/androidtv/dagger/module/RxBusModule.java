/*
 * Registers four event bus objects with the dependency graph, each made with its no-argument
 * constructor. @Singleton means the component holding this module builds each bus once and gives
 * the same instance to every consumer. Publishers and subscribers that inject the same bus type
 * therefore share one stream.
 */
package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;
import cz.garrolix.androidtv.homescreen.HomeScreenBus;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RxBusModule {

    @Provides
    @Singleton
    MainRxBus providesMainRxBus() {
        return new MainRxBus();
    }

    @Provides
    @Singleton
    HomeScreenBus providesHomeScreenBus() {
        return new HomeScreenBus();
    }

    @Provides
    @Singleton
    EpgArrayAdapterBus providesEpgArrayAdapterBus() {
        return new EpgArrayAdapterBus();
    }

    @Provides
    @Singleton
    EpgRepositoryImpl.Bus providesEpgRepositoryBus() {
        return new EpgRepositoryImpl.Bus();
    }
}
