/*
 * Pairs the EPG fragment's view with its presenter: the presenter loads data around a center time
 * and answers range queries, then calls onDataChanged on the view once the data is loaded.
 */
package cz.garrolix.androidtv.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView
import cz.garrolix.androidtv.model.LoadingDirection
import java.util.LinkedHashMap
import java.util.TreeSet
import org.joda.time.DateTime

interface EpgFragmentContract {

    interface UpdatableView : BaseUpdatableView {

        fun onDataChanged(centerTime: DateTime)

    }

    interface Presenter : BasePresenter {

        fun getData(centerTime: DateTime): LinkedHashMap<Channel, TreeSet<Program>>

        fun getMaxRange(): EpgRange

        fun getAvailableMemoryRangeFor(centerTime: DateTime): EpgRange?

        fun load(centerTime: DateTime)

        /**
         * Loads only when isLoadingNeeded holds.
         */
        fun loadIfNeeded(centerTime: DateTime)

        /**
         * In EpgFragmentPresenter, onComplete runs right after the view's onDataChanged.
         */
        fun load(centerTime: DateTime, onComplete:()->Unit)

        fun isLoadingNeeded(centerTime: DateTime): Boolean

        fun getNextMemorySegment(centerTime: DateTime, direction: LoadingDirection): EpgRange?

    }

}
