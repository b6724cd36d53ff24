/*
 * Provides the players in the singleton component. Neither provider is scoped, so each injection
 * builds a new instance.
 */
package cz.garrolix.android.dependencies.modules

import android.content.Context
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.mobile.media.player.ProgressivePlayer
import cz.garrolix.android.vast.VastManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The ExoPlayer 2 player (with the VAST ads around its content) and the progressive player on top of a player. */
@Module
@InstallIn(SingletonComponent::class)
class PlayerModule {

    /**
     * Builds the player from the injected renderers factory and track selector. Each call also
     * assigns its new player to vastManager.player, so the manager holds the player built most
     * recently.
     */
    @Provides
    fun provideSimpleExoPlayer(context: Context, trackSelector: DefaultTrackSelector, renderersFactory: RenderersFactory,
                               vastManager: VastManager): SimpleExoPlayer =
        SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).build()
            .also { vastManager.player = it }

    /**
     * Wraps whichever MediaPlayer binding the graph supplies.
     */
    @Provides
    fun provideProgressivePlayer(mediaPlayer: MediaPlayer): ProgressivePlayer = ProgressivePlayer(mediaPlayer)
}
