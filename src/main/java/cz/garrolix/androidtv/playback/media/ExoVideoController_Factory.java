/*
 * Builds ExoVideoController objects for dependency injection through the Dagger Factory interface.
 * The factory is made by its constructor or by create, and it keeps eight providers. Each call to
 * get asks seven of those providers for a value and passes them to newInstance, which calls the
 * controller's constructor. The track selector is passed on as its provider rather than as a
 * resolved value. The factory keeps no state other than these provider references.
 */
package cz.garrolix.androidtv.playback.media;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidtv.playback.media.exo.MediaSourceFactory;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoVideoController_Factory implements Factory<ExoVideoController> {
  private final Provider<Context> contextProvider;

  private final Provider<ScheduledTask> infoTaskProvider;

  private final Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider;

  private final Provider<Handler> exoPlayerHandlerProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<LoadControl> loadControlProvider;

  /**
   * Unlike the other providers, this one is never resolved in this class; the controller receives
   * the Provider itself and decides when, and how many times, to obtain a DefaultTrackSelector.
   */
  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<MediaSourceFactory> mediaSourceFactoryProvider;

  public ExoVideoController_Factory(
      Provider<Context> contextProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider,
      Provider<Handler> exoPlayerHandlerProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<LoadControl> loadControlProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.infoTaskProvider = infoTaskProvider;
    this.debugMediaSourceListenerProvider = debugMediaSourceListenerProvider;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.loadControlProvider = loadControlProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
  }

  @Override
  public ExoVideoController get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order.
    return newInstance(
        contextProvider.get(),
        infoTaskProvider.get(),
        debugMediaSourceListenerProvider.get(),
        exoPlayerHandlerProvider.get(),
        preferenceUtil2Provider.get(),
        loadControlProvider.get(),
        trackSelectorProvider,
        mediaSourceFactoryProvider.get());
  }

  /**
   * Does the same as the constructor; it only stores the providers and resolves none of them.
   */
  public static ExoVideoController_Factory create(
      Provider<Context> contextProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider,
      Provider<Handler> exoPlayerHandlerProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<LoadControl> loadControlProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
    return new ExoVideoController_Factory(
        contextProvider,
        infoTaskProvider,
        debugMediaSourceListenerProvider,
        exoPlayerHandlerProvider,
        preferenceUtil2Provider,
        loadControlProvider,
        trackSelectorProvider,
        mediaSourceFactoryProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a controller without providers,
   * except for the track selector, which is a Provider here too.
   */
  public static ExoVideoController newInstance(
      Context context,
      ScheduledTask infoTask,
      DebugMediaSourceListener debugMediaSourceListener,
      Handler exoPlayerHandler,
      PreferenceUtil2 preferenceUtil,
      LoadControl loadControl,
      Provider<DefaultTrackSelector> trackSelector,
      MediaSourceFactory mediaSourceFactory) {
    return new ExoVideoController(
        context,
        infoTask,
        debugMediaSourceListener,
        exoPlayerHandler,
        preferenceUtil,
        loadControl,
        trackSelector,
        mediaSourceFactory);
  }
}
