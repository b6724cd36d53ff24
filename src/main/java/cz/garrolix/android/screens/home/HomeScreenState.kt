/*
 * Three home screen states: loading, disabled with a logo string, or enabled with its sections.
 */
package cz.garrolix.android.screens.home

import cz.garrolix.android.entities.content.Content

sealed class HomeScreenState  {

    data object Loading : HomeScreenState()

    data class Disabled(val logo: String) : HomeScreenState()

    data class Enabled(val sections: List<Content>) : HomeScreenState()
}
