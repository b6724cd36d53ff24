/*
 * Backs a content detail screen: getDetail loads an item, publishes it with its season list and
 * selects the first season, and getSeason loads one season's episodes. Recording state lives in
 * recordedEpisodes, which maps episode ids to recording ids. setUpEpisodes works on that map on a
 * background dispatcher, and the record and stop-record actions change it from viewModelScope, so
 * every access locks on the map. After each record or stop, setUpEpisodes runs again over the
 * current episodes so their flags follow the map. Failures reach the UI as one-shot messages
 * through errorEvent.
 */
package cz.garrolix.android.screens.detail_content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.api_content.ContentResult
import cz.garrolix.android.common.extensions.setOverlayColorFilter
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.repository.ContentRepository
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.screens.detail.ErrorToMessageConverter
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class RootDetailContentViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val contentRepository: ContentRepository,
    internal val eventRepository: EventRepository,
    internal val timeInfo: TimeInfo,
    private val errorToMessageConverter: ErrorToMessageConverter
) : ViewModel() {
    /**
     * Taken from the loaded detail's recording raw ID, or null when the detail has no recording
     * metadata.
     */
    var recordId: String? = null
    val contentValue: Content? get() = contentDetail.value
    var detailDataJob: Job? = null
    var seasonDataJob: Job? = null
    /**
     * Keys are episode ids and values are recording ids as strings; read and written only inside
     * synchronized blocks on the map itself.
     */
    private val recordedEpisodes = mutableMapOf<String, String>()

    val contentDetail = MutableLiveData<Content>()
    val selectedSeason = MutableLiveData<Content>()
    val seasons = MutableLiveData<List<Content>?>()
    val episodes = MutableLiveData<List<Content>>()
    val tintedPosterBackground = MutableLiveData<Drawable?>()

    val errorEvent = SingleLiveEvent.Data<String>()

    fun getDetail(id: String) {
        // Cancelling the previous job means only the latest request can publish, so a slow earlier
        // response cannot overwrite a newer detail.
        detailDataJob?.cancel()
        detailDataJob = viewModelScope.launch {
            when (val result = contentRepository.getBasicDetail(id)) {
                is ContentResult.Success -> {
                    val contentDetail = result.data
                    recordId = contentDetail.recordingMeta?.obsolete_rawID?.toString()
                    this@RootDetailContentViewModel.contentDetail.value = contentDetail
                    val seasonList = contentDetail.subItems?.nodes.orEmpty()
                    // Seasons and the selected season are set only for a non-empty list; an empty
                    // list leaves earlier values in place.
                    seasonList.firstOrNull()?.let {
                        seasons.value = seasonList
                        selectedSeason.value = it
                    }
                }
                is ContentResult.Error -> {
                    errorEvent.call(result.errorData.errorMessage)
                }
            }
        }
    }

    fun reloadDetailIfNeeded() {
        val itemDetail = contentValue ?: return
        // Only recording-type items reload, and the reload fetches by the recorded event's id
        // rather than the current content's id.
        if (!itemDetail.isRecordingType) {
            return
        }
        val eventId = itemDetail.recordingMeta?.obsolete_event?.id
        eventId?.let {
            getDetail(it)
        }
    }

    fun getSeason(id: String) {
        seasonDataJob?.cancel()
        seasonDataJob = viewModelScope.launch {
            when (val result = contentRepository.getSeason(id)) {
                is ContentResult.Success -> {
                    val season = result.data
                    val episodesData = season.subItems?.nodes.orEmpty()
                    // A cold reload takes recording ids from the server data instead of the cached
                    // map.
                    setUpEpisodes(episodesData, true)
                }
                is ContentResult.Error -> {
                    errorEvent.call(result.errorData.errorMessage)
                }
            }
        }
    }

    private suspend fun setUpEpisodes(episodesData: List<Content>, coldReload: Boolean = false) {
        try {
            withContext(Dispatchers.Default) {
                synchronized(recordedEpisodes) { episodesData.forEach { episode ->
                    val id = episode.id
                    // On a cold pass the id comes from the episode's recording metadata; otherwise
                    // it is looked up by episode id, so an episode "e1" mapped to "42" stays
                    // recorded and one without an entry is marked not recorded.
                    val recordId = if (coldReload) episode.recordingMeta?.obsolete_rawID?.toString() else id?.let { recordedEpisodes[it] }
                    if (id != null && recordId != null) {
                        recordedEpisodes[id] = recordId
                    }
                    episode.recordedLocal = recordId != null
                    episode.canBeRecordedLocal = episode.isEventRecordingEnabled(timeInfo)
                } }
            }
            // This runs after withContext returns, back on the caller's dispatcher, which for
            // viewModelScope is the main thread that setValue needs.
            episodes.value = episodesData
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // an error.
            throw ce
        } catch (t: Throwable) {
            Timber.e(t)
            t.message?.let { errorEvent.call(it) }
        }
    }

    fun recordEpisode(episodeContent: Content) {
        val id = episodeContent.id ?: return
        // Only broadcast episodes whose program has an event id can be recorded; all others return
        // silently.
        val playable = episodeContent.legacyPlayable as? BroadcastPlayable ?: return
        val programEventId = playable.program?.eventId ?: return
        viewModelScope.launch {
            try {
                val recordId = withContext(Dispatchers.IO) {
                    eventRepository.recordAndGetRecordId(programEventId).await()
                }
                // A null record id leaves the map unchanged, but the episodes are still re-marked
                // below.
                recordId?.let {
                    synchronized(recordedEpisodes) { recordedEpisodes[id] = recordId }
                }
                setUpEpisodes(episodes.value.orEmpty())
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                Timber.e(t)
                errorEvent.call(errorToMessageConverter.handleError(t))
            }
        }
    }

    fun stopRecordEpisode(episodeContent: Content?) {
        val id = episodeContent?.id ?: return
        // Nothing is stopped when no recording id is cached for this episode.
        val recordId = synchronized(recordedEpisodes) { recordedEpisodes[id] } ?: return
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The cached id is parsed to Long, so a non-numeric id passes null to
                    // deleteRecordById.
                    eventRepository.deleteRecordById(recordId.toLongOrNull()).await()
                }
                // The entry is removed only after deletion succeeds; on failure it stays, and the
                // episode keeps showing as recorded.
                synchronized(recordedEpisodes) { recordedEpisodes.remove(id) }
                setUpEpisodes(episodes.value.orEmpty())
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                Timber.e(t)
                errorEvent.call(errorToMessageConverter.handleError(t))
            }
        }
    }

    fun loadBackgroundPosterIfNeeded(imageUrl: String?) {
        imageUrl ?: return
        // An existing background blocks further loads, while a failed load leaves the value null,
        // so a later call tries again.
        if (tintedPosterBackground.value != null) return
        viewModelScope.launch(Dispatchers.IO) {
            // submit().get() blocks until the image loads, which is why this runs on the IO
            // dispatcher; any failure becomes null through runCatching.
            val drawable = runCatching { Glide.with(appContext).load(imageUrl).skipMemoryCache(true).submit().get() }.getOrNull()
            //Do not modify the original drawable.
            val newDrawable = drawable?.constantState?.newDrawable()?.mutate()
            newDrawable?.setOverlayColorFilter(appContext, R.color.event_detail_episodes_background_overlay)
            // postValue is used because this coroutine runs off the main thread.
            newDrawable?.let { tintedPosterBackground.postValue(it) }
        }
    }
}
