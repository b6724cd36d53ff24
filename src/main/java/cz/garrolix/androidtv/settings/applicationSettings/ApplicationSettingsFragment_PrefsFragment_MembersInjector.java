/*
 * Fills the five injected fields of ApplicationSettingsFragment.PrefsFragment. The constructor and
 * create only keep the providers, and nothing is fetched until injectMembers runs. injectMembers
 * takes one value from each provider and writes it through the static setters, in the order the
 * fields are declared. The setters assign the package-visible fields directly, so they only work
 * from this package.
 */
package cz.garrolix.androidtv.settings.applicationSettings;

import android.content.Context;

import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.DebugModeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationSettingsFragment_PrefsFragment_MembersInjector implements MembersInjector<ApplicationSettingsFragment.PrefsFragment> {
    /**
     * Providers are stored rather than values, so each injectMembers call fetches again from every
     * provider.
     */
    private final Provider<Context> contextProvider;

    private final Provider<MediaComponent> mediaComponentProvider;

    private final Provider<ConsecutiveClickHelper> debugModeClickHelperProvider;

    private final Provider<DebugModeUtil> debugModeUtilProvider;

    private final Provider<ScreenManagerBus> screenManagerBusProvider;

    public ApplicationSettingsFragment_PrefsFragment_MembersInjector(Provider<Context> contextProvider,
            Provider<MediaComponent> mediaComponentProvider,
            Provider<ConsecutiveClickHelper> debugModeClickHelperProvider,
            Provider<DebugModeUtil> debugModeUtilProvider, Provider<ScreenManagerBus> screenManagerBusProvider) {
        this.contextProvider = contextProvider;
        this.mediaComponentProvider = mediaComponentProvider;
        this.debugModeClickHelperProvider = debugModeClickHelperProvider;
        this.debugModeUtilProvider = debugModeUtilProvider;
        this.screenManagerBusProvider = screenManagerBusProvider;
    }

    public static MembersInjector<ApplicationSettingsFragment.PrefsFragment> create(Provider<Context> contextProvider,
            Provider<MediaComponent> mediaComponentProvider,
            Provider<ConsecutiveClickHelper> debugModeClickHelperProvider,
            Provider<DebugModeUtil> debugModeUtilProvider, Provider<ScreenManagerBus> screenManagerBusProvider) {
        return new ApplicationSettingsFragment_PrefsFragment_MembersInjector(contextProvider, mediaComponentProvider,
                debugModeClickHelperProvider, debugModeUtilProvider, screenManagerBusProvider);
    }

    @Override
    public void injectMembers(ApplicationSettingsFragment.PrefsFragment instance) {
        // Each get runs per injection, so whether two fragments receive the same instance depends
        // on how the provider is scoped.
        injectContext(instance, contextProvider.get());
        injectMediaComponent(instance, mediaComponentProvider.get());
        injectDebugModeClickHelper(instance, debugModeClickHelperProvider.get());
        injectDebugModeUtil(instance, debugModeUtilProvider.get());
        injectScreenManagerBus(instance, screenManagerBusProvider.get());
    }

    /**
     * Each static setter writes one field and needs no injector instance or provider.
     */
    public static void injectContext(ApplicationSettingsFragment.PrefsFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectMediaComponent(ApplicationSettingsFragment.PrefsFragment instance,
            MediaComponent mediaComponent) {
        instance.mediaComponent = mediaComponent;
    }

    public static void injectDebugModeClickHelper(ApplicationSettingsFragment.PrefsFragment instance,
            ConsecutiveClickHelper debugModeClickHelper) {
        instance.debugModeClickHelper = debugModeClickHelper;
    }

    public static void injectDebugModeUtil(ApplicationSettingsFragment.PrefsFragment instance,
            DebugModeUtil debugModeUtil) {
        instance.debugModeUtil = debugModeUtil;
    }

    public static void injectScreenManagerBus(ApplicationSettingsFragment.PrefsFragment instance,
            ScreenManagerBus screenManagerBus) {
        instance.screenManagerBus = screenManagerBus;
    }
}
