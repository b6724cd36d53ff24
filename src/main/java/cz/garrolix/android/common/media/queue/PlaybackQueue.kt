package cz.garrolix.android.common.media.queue

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListUpdateCallback
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.mobile.core.util.MainRxBus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What plays next to the current playback. It follows each requested playback: a broadcast started
 * on its own goes with its channel's guide ([LocalEpg.Infinite]), or with none when no programme of
 * the channel is known ([LocalEpg.None]); an episode or a VOD entry goes with the queue, which
 * holds what was started. The programme drawer hears which one through [MainRxBus.localEpgEvent].
 */
@Singleton
class PlaybackQueue @Inject constructor(private val mainRxBus: MainRxBus) {

    class Queue(val queue: List<Playable>)

    val queue = MutableLiveData<Queue>(Queue(emptyList()))

    /** What the current playback was started as. */
    lateinit var playContext: PlayContext
        private set

    private var listener: ListUpdateCallback? = null

    val itemCount: Int get() = queue.value?.queue?.size ?: 0

    init {
        mainRxBus.requestPlaybackEvent.subscribe { event ->
            playContext = event.playContext
            val broadcast = event.playable as? BroadcastPlayable
            if (event.playContext != PlayContext.BROADCAST_EVENT) {
                setQueue(listOf(event.playable))
                mainRxBus.localEpgEvent.post(LocalEpg.Queue)
            } else {
                setQueue(emptyList())
                // A channel without a known programme has no guide to show.
                mainRxBus.localEpgEvent.post(if (broadcast?.program == null) LocalEpg.None else LocalEpg.Infinite)
            }
        }
    }

    fun isPlayContextInitialized() = ::playContext.isInitialized

    fun getItemAt(position: Int): Playable? = queue.value?.queue?.getOrNull(position)

    /** [callback] hears each change of the queue until [disconnect]. */
    fun connect(callback: ListUpdateCallback) {
        listener = callback
    }

    fun disconnect() {
        listener = null
    }

    private fun setQueue(items: List<Playable>) {
        val old = itemCount
        queue.value = Queue(items)
        listener?.run {
            onRemoved(0, old)
            onInserted(0, items.size)
        }
    }
}
