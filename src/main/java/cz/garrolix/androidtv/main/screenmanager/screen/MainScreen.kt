/*
 * Builds the main fragment from two flags fixed at construction, passing radio and VOD enablement
 * to CustomMainFragment.newInstance in that order.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidtv.main.custom.CustomMainFragment
import cz.garrolix.androidtv.main.screenmanager.Screen

class MainScreen(
        private val isRadioEnabled: Boolean,
        private val isVodEnabled: Boolean) : Screen<CustomMainFragment>() {

    override fun newFragmentInstance() = CustomMainFragment.newInstance(isRadioEnabled,isVodEnabled)
}
