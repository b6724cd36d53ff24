/*
 * Sets the context and appData fields of HelpSettingsFragment.PrefsFragment from two Dagger
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * setter, which assigns the package-visible field.
 */
package cz.garrolix.androidtv.settings;

import android.content.Context;

import cz.garrolix.androidtv.model.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpSettingsFragment_PrefsFragment_MembersInjector implements MembersInjector<HelpSettingsFragment.PrefsFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<AppData> appDataProvider;

    public HelpSettingsFragment_PrefsFragment_MembersInjector(Provider<Context> contextProvider,
            Provider<AppData> appDataProvider) {
        this.contextProvider = contextProvider;
        this.appDataProvider = appDataProvider;
    }

    public static MembersInjector<HelpSettingsFragment.PrefsFragment> create(Provider<Context> contextProvider,
            Provider<AppData> appDataProvider) {
        return new HelpSettingsFragment_PrefsFragment_MembersInjector(contextProvider, appDataProvider);
    }

    @Override
    public void injectMembers(HelpSettingsFragment.PrefsFragment instance) {
        // Each provider is asked once per call, context first and then appData.
        injectContext(instance, contextProvider.get());
        injectAppData(instance, appDataProvider.get());
    }

    /**
     * Static setters let a caller set one field alone, without going through the providers.
     */
    public static void injectContext(HelpSettingsFragment.PrefsFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectAppData(HelpSettingsFragment.PrefsFragment instance, AppData appData) {
        instance.appData = appData;
    }
}
