package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.util.DefaultFlavorCustomizations;
import cz.garrolix.androidtv.util.FlavorCustomizations;
import cz.garrolix.androidtv.util.OvigoFlavorCustomizations;

import dagger.Provides;
import dagger.Reusable;

@dagger.Module
public class UtilModule {

    @Reusable
    @Provides
    FlavorCustomizations provideFlavorCustomizations(DefaultFlavorCustomizations defaultCu, OvigoFlavorCustomizations ovigoCu) {

        // The Ovigo customizations are currently unused; the default ones are always provided.
        return defaultCu;
    }

}
