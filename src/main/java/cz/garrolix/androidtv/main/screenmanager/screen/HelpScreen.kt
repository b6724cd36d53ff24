/*
 * Returns a new HelpSettingsFragment on every newFragmentInstance call, passing no arguments.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.settings.HelpSettingsFragment

class HelpScreen : Screen<HelpSettingsFragment>() {
    override fun newFragmentInstance() = HelpSettingsFragment()
}
