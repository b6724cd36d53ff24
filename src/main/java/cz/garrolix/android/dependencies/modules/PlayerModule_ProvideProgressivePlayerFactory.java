/*
 * Supplies a ProgressivePlayer by handing the MediaPlayer from mediaPlayerProvider to
 * PlayerModule.provideProgressivePlayer. The factory stores no player, so every get() asks the
 * provider and the module anew.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.mobile.media.player.ProgressivePlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideProgressivePlayerFactory implements Factory<ProgressivePlayer> {
  private final PlayerModule module;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public PlayerModule_ProvideProgressivePlayerFactory(PlayerModule module,
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.module = module;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public ProgressivePlayer get() {
    // The MediaPlayer is fetched from its provider before the module is called.
    return provideProgressivePlayer(module, mediaPlayerProvider.get());
  }

  public static PlayerModule_ProvideProgressivePlayerFactory create(PlayerModule module,
      Provider<MediaPlayer> mediaPlayerProvider) {
    return new PlayerModule_ProvideProgressivePlayerFactory(module, mediaPlayerProvider);
  }

  public static ProgressivePlayer provideProgressivePlayer(PlayerModule instance,
      MediaPlayer mediaPlayer) {
    // A null from the module becomes a NullPointerException here, never a null player for the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressivePlayer(mediaPlayer));
  }
}
