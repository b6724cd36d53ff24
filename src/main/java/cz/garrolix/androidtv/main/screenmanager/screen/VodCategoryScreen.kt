/*
 * Carries one VodCategory from construction into each VodCategoryFragment it creates through
 * VodCategoryFragment.newInstance, one new fragment per call.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.vod.category.VodCategoryFragment

class VodCategoryScreen(private val vodCategory: VodCategory) : Screen<VodCategoryFragment>() {
    override fun newFragmentInstance() = VodCategoryFragment.newInstance(vodCategory)
}
