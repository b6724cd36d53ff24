package cz.garrolix.android.flavor

import javax.inject.Inject

/**
 * What a flavour of the app changes: this flavour gives the drawer's tabs no icons of their own
 * for the selected tab (each tab tints its one icon).
 */
class FlavorCustomizations @Inject constructor() {
    val isLeftDrawerTvTabActive: Boolean get() = false
    val isLeftDrawerRadioTabActive: Boolean get() = false
    val isLeftDrawerVodTabActive: Boolean get() = false
    val isLeftDrawerPvrTabActive: Boolean get() = false
    val leftDrawerTvTabActive: Int get() = 0
    val leftDrawerRadioTabActive: Int get() = 0
    val leftDrawerVodTabActive: Int get() = 0
    val leftDrawerPvrTabActive: Int get() = 0
}
