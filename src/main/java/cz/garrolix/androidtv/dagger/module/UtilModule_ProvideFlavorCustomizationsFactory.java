/*
 * Supplies FlavorCustomizations by resolving a DefaultFlavorCustomizations and an
 * OvigoFlavorCustomizations from their providers and passing both to UtilModule. The module's
 * choice is checked for null before it is returned.
 */
package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.util.DefaultFlavorCustomizations;
import cz.garrolix.androidtv.util.FlavorCustomizations;
import cz.garrolix.androidtv.util.OvigoFlavorCustomizations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideFlavorCustomizationsFactory implements Factory<FlavorCustomizations> {
    private final UtilModule module;
    private final javax.inject.Provider<DefaultFlavorCustomizations> defaultFlavorCustomizationsProvider;
    private final javax.inject.Provider<OvigoFlavorCustomizations> ovigoFlavorCustomizationsProvider;

    public UtilModule_ProvideFlavorCustomizationsFactory(UtilModule module, javax.inject.Provider<DefaultFlavorCustomizations> defaultFlavorCustomizationsProvider, javax.inject.Provider<OvigoFlavorCustomizations> ovigoFlavorCustomizationsProvider) {
        this.module = module;
        this.defaultFlavorCustomizationsProvider = defaultFlavorCustomizationsProvider;
        this.ovigoFlavorCustomizationsProvider = ovigoFlavorCustomizationsProvider;
    }

    @Override
    public FlavorCustomizations get() {
        // Both providers are resolved on every get call, before the module method runs, so any
        // failure while building either object surfaces here whichever one the module returns.
        return provideFlavorCustomizations(module, defaultFlavorCustomizationsProvider.get(), ovigoFlavorCustomizationsProvider.get());
    }

    public static UtilModule_ProvideFlavorCustomizationsFactory create(UtilModule module, javax.inject.Provider<DefaultFlavorCustomizations> defaultFlavorCustomizationsProvider, javax.inject.Provider<OvigoFlavorCustomizations> ovigoFlavorCustomizationsProvider) {
        return new UtilModule_ProvideFlavorCustomizationsFactory(module, defaultFlavorCustomizationsProvider, ovigoFlavorCustomizationsProvider);
    }

    /**
     * Static entry point usable without a factory instance; a null from the module method becomes
     * a NullPointerException with the given message instead of flowing into dependents.
     */
    public static FlavorCustomizations provideFlavorCustomizations(UtilModule instance, DefaultFlavorCustomizations defaultCu, OvigoFlavorCustomizations ovigoCu) {
        return Preconditions.checkNotNull(instance.provideFlavorCustomizations(defaultCu, ovigoCu), "Cannot return null from a non-@Nullable @Provides method");
    }
}
