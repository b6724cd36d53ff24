package cz.garrolix.android.screenmanager

import androidx.fragment.app.Fragment
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.util.ToolbarTitle

/** A screen the main activity shows over its content: its fragment and how the toolbar and drawers behave on it. */
abstract class Screen<F : Fragment> {
    abstract fun getTag(): ScreenType

    abstract fun newFragmentInstance(): F

    abstract fun getToolbarTitle(): ToolbarTitle

    abstract fun getToolbarNavigationButtonIcon(): MainActivityViewModel.ToolbarNavigationButtonIcon

    abstract fun getToolbarNavigationButtonAction(): MainActivityViewModel.ToolbarNavigationButtonAction

    abstract fun isLeftDrawerOpenable(): Boolean

    abstract fun isRightDrawerOpenable(): Boolean
}
