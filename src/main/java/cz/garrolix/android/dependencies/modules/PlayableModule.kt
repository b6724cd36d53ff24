/*
 * Maps every request for PlayableLiveDataProvider in the singleton component to
 * PlayableLiveDataProviderImpl.
 */
package cz.garrolix.android.dependencies.modules

import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.media.PlayableLiveDataProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The app's implementations of the playables' interfaces. */
@Module
@InstallIn(SingletonComponent::class)
abstract class PlayableModule {

    /**
     * Has no body. Dagger injects the implementation itself and hands it out as the interface.
     */
    @Binds
    abstract fun bindPlayableLiveDataProvider(impl: PlayableLiveDataProviderImpl): PlayableLiveDataProvider
}
