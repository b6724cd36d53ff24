/*
 * Fills the seven dependency fields of PlaybackSettingsFragment.PrefFragment. The injector keeps
 * one provider per field and resolves none of them until injection. injectMembers then takes one
 * value from each provider and passes it to the matching static setter, in a fixed order starting
 * with the context. Each setter assigns its field directly, so those fields must not be private.
 * The setters also work on their own, for code that already holds the values.
 */
package cz.garrolix.androidtv.settings;

import android.content.Context;

import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.RestartUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackSettingsFragment_PrefFragment_MembersInjector implements MembersInjector<PlaybackSettingsFragment.PrefFragment> {
    /**
     * Providers, not values: every injectMembers call asks them again, so an unscoped provider
     * hands each fragment its own object.
     */
    private final Provider<Context> contextProvider;

    private final Provider<MediaComponent> mediaComponentProvider;

    private final Provider<PlaylistRepository> playlistRepositoryProvider;

    private final Provider<TimeShiftRepository> timeShiftRepositoryProvider;

    private final Provider<ScreenManagerBus> screenManagerBusProvider;

    private final Provider<RestartUtil> restartUtilProvider;

    private final Provider<PreferenceUtil2> preferenceUtil2Provider;

    /**
     * Stores the providers only; nothing is created here.
     */
    public PlaybackSettingsFragment_PrefFragment_MembersInjector(Provider<Context> contextProvider,
            Provider<MediaComponent> mediaComponentProvider, Provider<PlaylistRepository> playlistRepositoryProvider,
            Provider<TimeShiftRepository> timeShiftRepositoryProvider, Provider<ScreenManagerBus> screenManagerBusProvider,
            Provider<RestartUtil> restartUtilProvider, Provider<PreferenceUtil2> preferenceUtil2Provider) {
        this.contextProvider = contextProvider;
        this.mediaComponentProvider = mediaComponentProvider;
        this.playlistRepositoryProvider = playlistRepositoryProvider;
        this.timeShiftRepositoryProvider = timeShiftRepositoryProvider;
        this.screenManagerBusProvider = screenManagerBusProvider;
        this.restartUtilProvider = restartUtilProvider;
        this.preferenceUtil2Provider = preferenceUtil2Provider;
    }

    /**
     * Same as the constructor, behind the MembersInjector type.
     */
    public static MembersInjector<PlaybackSettingsFragment.PrefFragment> create(Provider<Context> contextProvider,
            Provider<MediaComponent> mediaComponentProvider, Provider<PlaylistRepository> playlistRepositoryProvider,
            Provider<TimeShiftRepository> timeShiftRepositoryProvider, Provider<ScreenManagerBus> screenManagerBusProvider,
            Provider<RestartUtil> restartUtilProvider, Provider<PreferenceUtil2> preferenceUtil2Provider) {
        return new PlaybackSettingsFragment_PrefFragment_MembersInjector(contextProvider, mediaComponentProvider,
                playlistRepositoryProvider, timeShiftRepositoryProvider, screenManagerBusProvider, restartUtilProvider,
                preferenceUtil2Provider);
    }

    /**
     * Values are taken in this order, so the providers are asked in this order too.
     */
    @Override
    public void injectMembers(PlaybackSettingsFragment.PrefFragment instance) {
        // The context comes first; no later step reads it, as each setter only assigns its own
        // field.
        injectContext(instance, contextProvider.get());
        injectMediaComponent(instance, mediaComponentProvider.get());
        injectPlaylistRepository(instance, playlistRepositoryProvider.get());
        injectTimeShiftRepository(instance, timeShiftRepositoryProvider.get());
        injectScreenManagerBus(instance, screenManagerBusProvider.get());
        injectRestartUtil(instance, restartUtilProvider.get());
        injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    }

    /**
     * Each static setter assigns as given, with no null check; a null value leaves the field null.
     */
    public static void injectContext(PlaybackSettingsFragment.PrefFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectMediaComponent(PlaybackSettingsFragment.PrefFragment instance, MediaComponent mediaComponent) {
        instance.mediaComponent = mediaComponent;
    }

    public static void injectPlaylistRepository(PlaybackSettingsFragment.PrefFragment instance,
            PlaylistRepository playlistRepository) {
        instance.playlistRepository = playlistRepository;
    }

    public static void injectTimeShiftRepository(PlaybackSettingsFragment.PrefFragment instance,
            TimeShiftRepository timeShiftRepository) {
        instance.timeShiftRepository = timeShiftRepository;
    }

    public static void injectScreenManagerBus(PlaybackSettingsFragment.PrefFragment instance,
            ScreenManagerBus screenManagerBus) {
        instance.screenManagerBus = screenManagerBus;
    }

    /**
     * Takes a RestartUtil from outside, for callers that set fields one at a time.
     */
    public static void injectRestartUtil(PlaybackSettingsFragment.PrefFragment instance, RestartUtil restartUtil) {
        instance.restartUtil = restartUtil;
    }

    /**
     * The last field set, after all the others have been assigned.
     */
    public static void injectPreferenceUtil2(PlaybackSettingsFragment.PrefFragment instance,
            PreferenceUtil2 preferenceUtil2) {
        instance.preferenceUtil2 = preferenceUtil2;
    }
}
