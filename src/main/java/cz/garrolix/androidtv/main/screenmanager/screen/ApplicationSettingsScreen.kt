/*
 * Returns a new ApplicationSettingsFragment on every newFragmentInstance call; the screen carries
 * no arguments or state.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.settings.applicationSettings.ApplicationSettingsFragment

class ApplicationSettingsScreen : Screen<ApplicationSettingsFragment>() {
    override fun newFragmentInstance() = ApplicationSettingsFragment()
}
