/*
 * Returns a new SearchAtvFragment on every newFragmentInstance call, with no arguments or state.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.search.SearchAtvFragment

class SearchScreen : Screen<SearchAtvFragment>() {
    override fun newFragmentInstance() = SearchAtvFragment()
}
