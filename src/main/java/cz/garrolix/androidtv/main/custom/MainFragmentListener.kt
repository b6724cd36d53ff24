/*
 * Lets a host ask a child for its focus target and scroll state; refreshLayout does nothing unless
 * overridden.
 */
package cz.garrolix.androidtv.main.custom

import android.view.View

interface MainFragmentListener {

    fun getFocusSearchView(): View?

    fun isVerticalScrolling(): Boolean

    fun refreshLayout() = Unit
}
