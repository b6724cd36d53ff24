/*
 * Defines the two sides of the channel list screen. The presenter loads channels and programs,
 * picks the starting time and row, and starts playback. The view receives each channel paired with
 * a program, plus a sorted program set per channel.
 */
package cz.garrolix.androidtv.channel.newlist

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView
import cz.garrolix.androidtv.channel.newlist.item.ChannelProgram
import org.joda.time.DateTime
import java.util.TreeSet

/**
 * Channel list fragment contract.
 */
interface ChannelListFragmentContract {

    interface UpdatableView : BaseUpdatableView {
        fun onLoaded(channels: List<ChannelProgram>, programs: Map<Channel, TreeSet<Program>>)
    }

    interface Presenter : BasePresenter {

        fun getCurrentlyPlayingProgram(): Program?
        fun getInitialTime(): DateTime
        fun getInitialChannelPosition(): Int
        fun initialLoad()
        fun loadIfNeeded(centerTime: DateTime)
        /**
         * Returns whether a playable was posted for the selected row.
         */
        fun play(model: ChannelProgram): Boolean
        fun load(centerTime: DateTime, onStart: () -> Unit, onComplete: () -> Unit)
    }

}
