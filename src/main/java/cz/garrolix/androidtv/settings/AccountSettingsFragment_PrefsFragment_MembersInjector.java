/*
 * Sets the three injected fields of AccountSettingsFragment.PrefsFragment from Dagger providers.
 * create builds an injector that holds one provider per field. injectMembers asks each provider
 * for a value and hands it to the matching static setter, which writes the package-visible field
 * directly.
 */
package cz.garrolix.androidtv.settings;

import android.content.Context;

import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.model.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsFragment_PrefsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment.PrefsFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<AppData> appDataProvider;

    private final Provider<ScreenManagerBus> screenManagerBusProvider;

    public AccountSettingsFragment_PrefsFragment_MembersInjector(Provider<Context> contextProvider,
            Provider<AppData> appDataProvider, Provider<ScreenManagerBus> screenManagerBusProvider) {
        this.contextProvider = contextProvider;
        this.appDataProvider = appDataProvider;
        this.screenManagerBusProvider = screenManagerBusProvider;
    }

    public static MembersInjector<AccountSettingsFragment.PrefsFragment> create(Provider<Context> contextProvider,
            Provider<AppData> appDataProvider, Provider<ScreenManagerBus> screenManagerBusProvider) {
        return new AccountSettingsFragment_PrefsFragment_MembersInjector(contextProvider, appDataProvider, screenManagerBusProvider);
    }

    @Override
    public void injectMembers(AccountSettingsFragment.PrefsFragment instance) {
        // Each provider is asked once per injectMembers call, in the order context, appData,
        // screenManagerBus. Whether a new or a shared instance comes back depends on how the
        // provider is bound.
        injectContext(instance, contextProvider.get());
        injectAppData(instance, appDataProvider.get());
        injectScreenManagerBus(instance, screenManagerBusProvider.get());
    }

    /**
     * Writing the field directly works because the field is package-visible and this class sits in
     * the same package; each setter can also be called alone to set one field.
     */
    public static void injectContext(AccountSettingsFragment.PrefsFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectAppData(AccountSettingsFragment.PrefsFragment instance, AppData appData) {
        instance.appData = appData;
    }

    public static void injectScreenManagerBus(AccountSettingsFragment.PrefsFragment instance,
            ScreenManagerBus screenManagerBus) {
        instance.screenManagerBus = screenManagerBus;
    }
}
