/*
 * Passes the list of stream qualities given at construction to
 * PlaybackSettingsFragment.newInstance, so every fragment this screen builds gets that list.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidapi.model.StreamQuality
import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.settings.PlaybackSettingsFragment
import java.util.ArrayList

class PlaybackSettingsScreen(private val qualities: ArrayList<StreamQuality>)
    : Screen<PlaybackSettingsFragment>() {
    override fun newFragmentInstance() = PlaybackSettingsFragment.newInstance(qualities)
}
