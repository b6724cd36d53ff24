/*
 * Describes the event detail screen for the screen manager. It builds an EventDetailFragment from
 * the stored parcelable, detail context and upsale flag, and gives an empty toolbar title, a
 * back-arrow button whose action is GO_BACK, and both drawers reported as not openable.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Parcelable
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.detail.EventDetailFragment
import cz.garrolix.android.util.ToolbarTitle

class DetailScreen @JvmOverloads constructor(
        private val parcelable: Parcelable,
        private val detailContext: DetailContext,
        private val isUpsaleDetail: Boolean = false
) : Screen<EventDetailFragment>() {

    override fun getTag(): ScreenType {
        return ScreenType.DETAIL
    }

    /**
     * Each call builds a new fragment from the same three constructor values.
     */
    override fun newFragmentInstance(): EventDetailFragment {
        return EventDetailFragment.newInstance(parcelable, detailContext, isUpsaleDetail)
    }

    override fun getToolbarTitle(): ToolbarTitle {
        return ToolbarTitle("")
    }

    override fun getToolbarNavigationButtonIcon(): MainActivityViewModel.ToolbarNavigationButtonIcon {
        return MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW
    }

    override fun getToolbarNavigationButtonAction(): MainActivityViewModel.ToolbarNavigationButtonAction {
        return MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK
    }

    /**
     * The left and right drawers both return false here.
     */
    override fun isLeftDrawerOpenable(): Boolean {
        return false
    }

    override fun isRightDrawerOpenable(): Boolean {
        return false
    }
}
