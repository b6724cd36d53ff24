/*
 * Returns a new DebugSettingsFragment on every newFragmentInstance call, with no arguments or
 * state passed.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.settings.DebugSettingsFragment

class DebugSettingsScreen: Screen<DebugSettingsFragment>() {
    override fun newFragmentInstance() = DebugSettingsFragment()
}
