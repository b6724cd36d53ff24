/*
 * Backs a Leanback row with one of two item sources, chosen by mode: a local list that callers
 * fill with addAll in REGULAR mode, or the injected EpgArrayAdapterCore in EPG mode. size, get and
 * indexOf read from whichever source the current mode selects. Switching modes connects or
 * disconnects the notifier, which carries the core's change events to Leanback observers, and each
 * real switch reports a full change.
 */
package cz.garrolix.androidtv.playerui

import android.content.Context

import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PresenterSelector

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey
import cz.garrolix.androidtv.playerui.LocalEpgAdapter.Mode.EPG
import cz.garrolix.androidtv.playerui.LocalEpgAdapter.Mode.REGULAR
import cz.garrolix.androidtv.util.ComponentUtil

import javax.inject.Inject

import org.joda.time.DateTime

import timber.log.Timber

class LocalEpgAdapter(context: Context, presenterSelector: PresenterSelector) : ObjectAdapter(presenterSelector) {

    enum class Mode {
        REGULAR,
        EPG
    }

    @Inject
    lateinit var core: EpgArrayAdapterCore

    var mode: Mode = REGULAR
        private set

    // used when mode == REGULAR
    private val regularList: MutableList<Any> = mutableListOf()

    /**
     * core can be used only after this injection. notifier is initialized after this block because
     * property initializers run in declaration order, so init must not pass notifier to core.
     */
    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    fun setRegularMode() {
        // Acts only on a real switch, so repeated calls neither disconnect twice nor send extra
        // notifications. The list is cleared so REGULAR mode starts empty.
        if ( mode == EPG) {
            Timber.d("#adapter setRegularMode")
            mode = REGULAR
            core.disconnect(notifier)
            regularList.clear()
            notifyChanged()
        }
    }

    fun setEpgMode() {
        if (mode == REGULAR) {
            Timber.d("#adapter setEpgMode")
            mode = EPG
            // From here on the core's change events are forwarded through notifier. The local list
            // is cleared because EPG mode never reads it.
            core.connect(notifier)
            regularList.clear()
            notifyChanged()
        }
    }

    override fun size(): Int = when(mode) {
        REGULAR -> regularList.size
        EPG -> core.size()
    }

    override fun get(position: Int): Any? = when(mode) {
        REGULAR -> regularList[position]
        EPG -> core.get(position)
    }

    fun indexOf(obj: Any?): Int = when(mode) {
        REGULAR -> regularList.indexOf(obj)
        EPG -> {
            // A Program is looked up by pairing it with the core's current channel. With no
            // channel, or for any other object type, -1 is returned, as List.indexOf does.
            if (obj is Program) {
                val channel = core.channel ?: return -1
                core.indexOf(ProgramKey(channel, obj))
            }
            else if (obj is ProgramKey) {
                core.indexOf(obj)
            }
            else {
                -1
            }
        }
    }

    fun addAll(index: Int, collection: Collection<Any>) {
        when(mode) {
            REGULAR -> {
                // index must lie in 0..size or MutableList.addAll throws. An empty collection
                // still sends an insert notification with count 0.
                regularList.addAll(index, collection)
                notifyItemRangeInserted(index, collection.size)
            }
            EPG -> throw IllegalStateException("Can't use this method in EPG mode")
        }
    }

    fun cleanup() {
        // In EPG mode only the notifier is disconnected and mode stays EPG, so items are still
        // read from core.
        when(mode) {
            REGULAR -> {
                regularList.clear()
                notifyChanged()
            }
            EPG -> core.disconnect(notifier)
        }
    }

    /**
     * Called when data are changed.
     *
     * @param channel that have to be loaded
     * @param centerTime to which positions in adapter will be aligned
     */
    fun onDataChanged(channel: Channel, centerTime: DateTime) {
        when(mode) {
            // Valid only after setEpgMode; REGULAR mode has no channel data to reload.
            REGULAR -> throw IllegalStateException("Can't use this method in REGULAR mode")
            EPG -> core.onChannelChanged(channel, centerTime)
        }
    }

    /**
     * Forwards the core's callbacks to this adapter's observers. A channel change is reported as a
     * full change because every position may differ.
     */
    private val notifier = object : EpgArrayAdapterCore.Notifier {
        override fun notifyItemRangeInserted(start: Int, count: Int) {
            this@LocalEpgAdapter.notifyItemRangeInserted(start, count)
            Timber.d("#adapter notifyItemRangeInserted $start $count")
        }

        override fun notifyChanged() {
            this@LocalEpgAdapter.notifyChanged()
            Timber.d("#adapter notifyChanged")
        }

        override fun notifyChannelChanged(channel: Channel) {
            this@LocalEpgAdapter.notifyChanged()
        }
    }
}
