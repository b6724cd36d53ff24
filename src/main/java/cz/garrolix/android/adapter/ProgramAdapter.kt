/*
 * Backs a RecyclerView of playables whose source depends on mode. In QUEUE mode, rows, counts and
 * ids come from PlaybackQueue, and the queue's change callbacks are forwarded as item
 * notifications. In INFINITE mode they come from the adapter's own data, and in UNSET the list is
 * empty. setQueueMode and setInfiniteMode switch the source, connecting or disconnecting the
 * queue, and then refresh every row. setCurrentItem finds the playing item by id in the active
 * list, and onItemBind highlights that row. clear drops the selection, disconnects the queue and
 * returns to UNSET.
 */
package cz.garrolix.android.adapter

import androidx.recyclerview.widget.ListUpdateCallback

import cz.garrolix.android.R
import cz.garrolix.android.common.media.queue.Mode
import cz.garrolix.android.common.media.queue.PlaybackQueue
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.ProgramGroupRowBinding
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.mobile.core.util.StyledResourceProvider

import javax.inject.Inject
import javax.inject.Named

class ProgramAdapter @Inject constructor(
    @Named("activity") private val styledResourceProvider: StyledResourceProvider,
    private val playbackQueue: PlaybackQueue
) : ArrayRecyclerAdapter<Playable, ProgramGroupRowBinding>() {

    /**
     * Position in getListData of the highlighted row, or null when nothing matched.
     */
    var currentIndex: Int? = null
        private set
    /**
     * Starts as UNSET, so the adapter shows no rows until one of the mode setters is called.
     */
    var mode = Mode.UNSET
        private set
    /**
     * Turns each queue change into the matching notify call, so only the affected rows redraw. It
     * is registered only while in QUEUE mode.
     */
    private val queueNotifier = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override val itemLayoutRes = R.layout.program_group_row

    override fun onItemBind(item: Playable, position: Int, binding: ProgramGroupRowBinding)
    {
        // Both branches set the background, both text colours and the selected flag, so a recycled
        // view never keeps the previous row's highlight.
        if(currentIndex != position)
            markItemAsUnselected(binding)
        else
            markItemAsSelected(binding)

        val startTime = getStartTime(item)
        val endTime = getEndTime(item)

        // A broadcast with both times shows for example "20:15 - 21:00". VOD items, and broadcasts
        // missing either time, show the year instead.
        binding.programGroupTime.text = when {
            startTime != null && endTime != null -> "$startTime - $endTime"
            else -> item.year
        }
        binding.programGroupTitle.text = item.title
    }

    fun setCurrentItem(playable: Playable?): Boolean
    {
        val oldCurrentIndex = currentIndex
        val data = getListData()
        // Rows are matched by getPlayableId rather than by equality. A miss gives -1 from
        // indexOfFirst, which becomes null.
        currentIndex = data.indexOfFirst { getPlayableId(it) == getPlayableId(playable) }.let { if(it < 0) null else it }

        // Bounds are checked because the list may have shrunk since the old index was stored.
        if(oldCurrentIndex != null && oldCurrentIndex >= 0 && oldCurrentIndex < data.size)
            notifyItemChanged(oldCurrentIndex)

        currentIndex?.let { if(it >= 0 && it < data.size) notifyItemChanged(it) }

        // True only when a previous selection moved or was lost. For example, 2→5 and 2→null give
        // true, while null→3 gives false.
        return oldCurrentIndex != null && oldCurrentIndex != currentIndex
    }

    private fun markItemAsSelected(binding: ProgramGroupRowBinding)
    {
        binding.programGroup.setBackgroundColor(styledResourceProvider.getBackgroundColorResource(R.style.Background_Active_RightDrawerRow))
        binding.programGroupTitle.setTextColor(styledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTitle))
        binding.programGroupTitle.isSelected = true
        binding.programGroupTime.setTextColor(styledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTime))
    }

    private fun markItemAsUnselected(binding: ProgramGroupRowBinding)
    {
        binding.programGroup.setBackgroundColor(styledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent))
        binding.programGroupTitle.setTextColor(styledResourceProvider.getTextColorResource(R.style.Text_Main_RightDrawerRowTitle))
        binding.programGroupTitle.isSelected = false
        binding.programGroupTime.setTextColor(styledResourceProvider.getTextColorResource(R.style.Text_Other_RightDrawerRowTime))
    }

    /**
     * A broadcast's id is its program's event id, or "" when it has no program. A VOD item's id is
     * its entry id as text. Anything else uses toString, so a null playable gives "null".
     */
    private fun getPlayableId(playable: Playable?): String = when (playable)
    {
        is BroadcastPlayable -> playable.program?.eventId ?: ""
        is VodPlayable -> playable.vodEntry.id.toString()
        else -> playable.toString()
    }

    /**
     * Only broadcasts carry times. The start is formatted as hours and minutes, for example 20:15,
     * and anything else gives null.
     */
    private fun getStartTime(playable: Playable): String? = when (playable)
    {
        is BroadcastPlayable -> { playable.startTime?.toString("HH:mm") }
        else -> null
    }

    private fun getEndTime(playable: Playable): String? = when (playable)
    {
        is BroadcastPlayable -> { playable.endTime?.toString("HH:mm") }
        else -> null
    }

    fun isQueueActive() : Boolean {
        return (mode == Mode.QUEUE)
    }

    fun getListData() : List<Playable> = when (mode) {
        // A missing queue value, or a value that is not a Queue, gives an empty list.
        Mode.QUEUE -> (this.playbackQueue.queue.value as PlaybackQueue.Queue?)?.queue ?: emptyList()
        Mode.INFINITE -> data
        else -> emptyList()
    }

    override fun getItemCount() : Int = when (mode) {
        // In QUEUE mode the count comes from the queue's own itemCount, not from the list size.
        Mode.QUEUE -> this.playbackQueue.itemCount
        Mode.INFINITE -> data.size
        else -> 0
    }

    override fun getItemId(position: Int) : Long = when (mode) {
        Mode.QUEUE -> playbackQueue.getItemAt(position).hashCode().toLong()
        // A position past the end hashes null, which gives 0. The UNSET branch returns -1.
        Mode.INFINITE -> data.getOrNull(position).hashCode().toLong()
        else -> -1L
    }

    fun setQueueMode() {
        // The queue is connected only on the switch into QUEUE mode, so repeat calls do not
        // reconnect it. The full refresh still runs every time.
        if (mode != Mode.QUEUE) {
            mode = Mode.QUEUE
            this.playbackQueue.connect(queueNotifier)
        }

        notifyDataSetChanged()
    }

    fun setInfiniteMode() {
        if (mode != Mode.INFINITE) {
            mode = Mode.INFINITE
            // Disconnecting stops queue changes from sending notifications about rows that are no
            // longer shown.
            this.playbackQueue.disconnect()
        }

        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Playable? {
        return when (mode) {
            Mode.QUEUE -> this.playbackQueue.getItemAt(position)
            Mode.INFINITE -> data.getOrNull(position)
            else -> null
        }
    }

    override fun clear() {
        currentIndex = null
        this.playbackQueue.disconnect()
        super.clear()
        // Mode is reset last, so getItemCount reports 0 until a mode setter runs again.
        mode = Mode.UNSET
    }
}
