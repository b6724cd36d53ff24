/*
 * Supplies a SimpleExoPlayer by resolving a Context, DefaultTrackSelector, RenderersFactory and
 * VastManager from their providers and passing all four to PlayerModule.provideSimpleExoPlayer.
 * The factory holds only the module and providers, and get() itself caches nothing. Whether the
 * player or its inputs are shared therefore depends on those providers and the module.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import cz.garrolix.android.vast.VastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideSimpleExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<RenderersFactory> renderersFactoryProvider;

  private final Provider<VastManager> vastManagerProvider;

  public PlayerModule_ProvideSimpleExoPlayerFactory(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<VastManager> vastManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.vastManagerProvider = vastManagerProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // context, track selector, renderers factory, VAST manager. A provider that throws stops the
    // later ones from being asked.
    return provideSimpleExoPlayer(module, contextProvider.get(), trackSelectorProvider.get(), renderersFactoryProvider.get(), vastManagerProvider.get());
  }

  public static PlayerModule_ProvideSimpleExoPlayerFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<VastManager> vastManagerProvider) {
    // Argument order matches the constructor: context, track selector, renderers factory, VAST
    // manager.
    return new PlayerModule_ProvideSimpleExoPlayerFactory(module, contextProvider, trackSelectorProvider, renderersFactoryProvider, vastManagerProvider);
  }

  public static SimpleExoPlayer provideSimpleExoPlayer(PlayerModule instance, Context context,
      DefaultTrackSelector trackSelector, RenderersFactory renderersFactory,
      VastManager vastManager) {
    // Throws a NullPointerException if the module returns a null player.
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleExoPlayer(context, trackSelector, renderersFactory, vastManager));
  }
}
