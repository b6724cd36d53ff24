/*
 * A Dagger module with no provider methods, so it contributes no bindings.
 */
package cz.garrolix.androidtv.dagger.module;

@dagger.Module
public class PreferencesModule {

    public PreferencesModule() {
    }

}
