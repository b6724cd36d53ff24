/*
 * Contract for MainActivity: the presenter adds scheduling, preloading, cache and parental lock
 * operations to BasePresenter, and the view adds nothing to BaseUpdatableView.
 */
package cz.garrolix.androidtv.main

import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView

interface MainActivityContract {
    interface Presenter : BasePresenter {
        fun updateTime()
        fun scheduleDataUpdate()
        fun scheduleLiveEpgSegmentsUpdate()
        fun scheduleDatabasePurge()
        fun startPreloadingEpgSegments()
        fun clearPlaylistRepositoryCache()
        fun parentalPinLock()
    }

    interface UpdatableView : BaseUpdatableView {
    }
}
