/*
 * Splits the EPG grid between an adapter that draws and navigates it and a controller that feeds
 * it data and reacts to its actions. The adapter asks the controller for ranges and for the
 * channel-to-programs map around a center time, and the controller reports back through
 * onDataChanged once new data is in.
 */
package cz.garrolix.androidtv.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.main.OnKeyDownFragmentListener
import cz.garrolix.androidtv.model.LoadingDirection
import java.util.LinkedHashMap
import java.util.TreeSet
import org.joda.time.DateTime

interface EpgAdapterContract {

    interface Controller {

        fun showCalendar(selectedTime: DateTime)

        fun playChannel(state: EpgState, channelPosition: Int)

        fun markAsReady()

        fun markAsFrozen()

        val maxRange: EpgRange

        fun getAvailableMemoryRangeFor(centerTime: DateTime) : EpgRange?

        fun getData(centerTime: DateTime) : LinkedHashMap<Channel, TreeSet<Program>>

        fun onViewportTimeChanged(centerTime: DateTime)

        fun isLoadingNeeded(centerTime: DateTime) : Boolean

        fun getNextMemorySegment(centerTime: DateTime, direction: LoadingDirection) : EpgRange?

        fun showEventDetail(state: EpgState, program: Program)

        fun onInitializationComplete()

    }

    interface EpgAdapter : OnKeyDownFragmentListener {

        fun refresh()

        val isAdapterInitialized: Boolean

        fun getProgramForNumberJump(number: Int) : Program?

        fun jumpToLive()

        fun jumpToTime(time: DateTime)

        fun cleanup()

        /**
         * Signals that the data around centerTime has changed, so the adapter can read getData
         * again.
         */
        fun onDataChanged(centerTime: DateTime)

    }

}
