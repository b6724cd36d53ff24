/*
 * Builds the action buttons for a content detail screen from the content held by a shared root
 * view model, and runs what those buttons trigger. setUpButtons fills mainButtons and
 * secondaryButtons. Button callbacks post playback requests on the app bus, schedule or cancel a
 * start notification, or record and delete a recording, then rebuild the buttons to match the new
 * state. rootDetailContentViewModel must be assigned before any method here runs, because each one
 * reads contentValue and recordId from it. Failures from the recording calls reach the screen as
 * one-shot messages through errorEvent.
 */
package cz.garrolix.android.screens.detail_content

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cz.garrolix.android.common.extensions.getSeconds
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.content.ContentViewEnum
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper
import cz.garrolix.android.screens.detail.ErrorToMessageConverter
import cz.garrolix.android.screens.detail.buttons.DetailButton
import cz.garrolix.android.util.NotificationUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

import org.joda.time.Minutes

@HiltViewModel
class DetailViewModel @Inject constructor(
        @ApplicationContext private val appContext: Context,
        private val timeInfo: TimeInfo,
        private val mainRxBus: MainRxBus,
        private val pinInfo: PinInfo,
        private val eventRepository: EventRepository,
        private val legacyPlayableContentMapper: LegacyPlayableContentMapper,
        private val errorToMessageConverter: ErrorToMessageConverter,
        private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Shared with the root screen: this class reads contentValue and both reads and writes
     * recordId. Reading it before assignment throws.
     */
    lateinit var rootDetailContentViewModel: RootDetailContentViewModel

    val mainButtons = MutableLiveData<List<DetailButton>>()
    val secondaryButtons = MutableLiveData<List<DetailButton>>()
    /**
     * One-shot events for the view; moreInfoEvent carries the content id, errorEvent a message
     * already converted from the exception.
     */
    val moreInfoEvent = SingleLiveEvent.Data<String>()
    val errorEvent = SingleLiveEvent.Data<String>()

    /**
     * Primary buttons are built first, then secondary; the notification callbacks call this again
     * so the notify button flips.
     */
    fun setUpButtons() {
        setPrimaryButtons()
        setSecondaryButtons()
    }

    private fun getPrimaryButtons(): List<DetailButton> {
        // Without content the main buttons are cleared to an empty list rather than left as they
        // were.
        val contentValue = rootDetailContentViewModel.contentValue ?: return listOf()
        val playable = contentValue.legacyPlayable
        // The start is compared in seconds with now in seconds; a missing start becomes 0, which
        // is never in the future, so such content falls through to the play branch.
        val eventTimestamp = contentValue.start?.toLong() ?: 0L
        val buttons = mutableListOf<DetailButton>()

        if (contentValue.isSeries) {
            // no main (primary) button for SERIES
            return listOf()
        }

        // The future check uses the content's start, but the countdown is measured to
        // playable.startTime; for example, a broadcast starting in 90 minutes gives
        // minutesDifference 90.
        if (playable is BroadcastPlayable && eventTimestamp > timeInfo.now.getSeconds()) {
            val minutesDifference = Minutes.minutesBetween(timeInfo.now, playable.startTime).minutes
            buttons.add(getNotifyMeButton(playable.program, minutesDifference))
        } else {
            val availability = contentValue.availability
            // Any access problem replaces the play buttons entirely with a single NotAvailable
            // button.
            if (availability != null && availability.accessProblem != null) {
                buttons.add(DetailButton.NotAvailable())
            } else {
                buttons.add(DetailButton.Play {
                    play(contentValue.legacyPlayable)
                })
                // For content airing now, a live button is added beside Play and plays a separate
                // live playable built by the mapper.
                if (contentValue.isPlayingNow(timeInfo)) {
                    buttons.add(DetailButton.PlayLive {
                        play(legacyPlayableContentMapper.createLegacyLivePlayable(contentValue))
                    })
                }
            }
        }
        return buttons
    }

    private fun setPrimaryButtons() {
        mainButtons.value = getPrimaryButtons()
    }

    private fun setSecondaryButtons() {
        // Unlike the primary buttons, missing content leaves secondaryButtons unchanged.
        val contentValue = rootDetailContentViewModel.contentValue ?: return
        val buttons = mutableListOf<DetailButton>()

        if (contentValue.view in MORE_INFO_ALLOWED_CONTENT_VIEWS) {
            buttons.add(DetailButton.MoreInfo {
                // If the content has no id, the click does nothing.
                moreInfoEvent.call(contentValue.id ?: return@MoreInfo)
            })
        }

        if (contentValue.isEventRecordingEnabled(timeInfo)) {
            // Record and delete buttons are offered only when recording is enabled and the content
            // has no sub-item nodes.
            if (contentValue.subItems?.nodes.isNullOrEmpty()) {
                // A stored recordId means the content is already recorded, so Delete is shown
                // instead of Record.
                val deleteRecordEnabled = rootDetailContentViewModel.recordId != null

                if (deleteRecordEnabled) {
                    buttons.add(DetailButton.DeleteMovie {
                        viewModelScope.launch {
                            removeDetailRecord()
                        }
                    })
                } else {
                    buttons.add(DetailButton.RecordMovie {
                        viewModelScope.launch {
                            recordDetailContent()
                        }
                    })
                }
            }
        }

        secondaryButtons.value = buttons
    }

    /**
     * A null playable is ignored. If the playable is PIN-protected while the PIN is locked, a
     * dialog event is posted whose action posts the same playback request after unlocking;
     * otherwise the request is posted directly.
     */
    fun play(playable: Playable?) {
        if (playable == null) return

        if (playable.isPinProtected && !pinInfo.isPinUnlocked) {
            mainRxBus.showPinDialogEvent.post(PinAction {
                mainRxBus.requestPlaybackEvent.post(RequestPlaybackEvent(
                        playable,
                        PlayContext.BROADCAST_EVENT
                ))
            })
        } else {
            mainRxBus.requestPlaybackEvent.post(RequestPlaybackEvent(
                    playable,
                    PlayContext.BROADCAST_EVENT
            ))
        }
    }

    /**
     * Without a program there is nothing to schedule, so only an AvailableIn label is returned;
     * otherwise the button toggles between scheduling and cancelling the notification depending on
     * whether one is already scheduled.
     */
    private fun getNotifyMeButton(program: Program?, minutesRemaining: Int): DetailButton {
        val timeRemainingString = generateRemainingTimeText(minutesRemaining)
         return if (program == null) {
            DetailButton.AvailableIn(stringProvider.translate(Translation.AVAILABLE_IN) + " " + timeRemainingString, minutesRemaining)
        } else {
            if (!NotificationUtils.isNotificationScheduled(appContext, program)) {
                DetailButton.NotifyMe(stringProvider.translate(Translation.NOTIFY_ME_IN_S, timeRemainingString), minutesRemaining) {
                    NotificationUtils.createScheduledNotification(appContext, program, timeInfo)
                    setUpButtons()
                }
            } else {
                DetailButton.UnNotifyMe(stringProvider.translate(Translation.CANCEL_NOTIFICATION_IN_S, timeRemainingString), minutesRemaining) {
                    NotificationUtils.cancelScheduledAlarm(appContext, program)
                    setUpButtons()
                }
            }
        }
    }

    /**
     * Rounds up to the largest fitting unit: 0 gives "< 1" minute, 45 gives 45 minutes, 90 gives
     * ceil(1.5) = 2 hours, 1439 gives 24 hours, and 1500 gives ceil(1.04) = 2 days.
     */
    private fun generateRemainingTimeText(minutes: Int): String {
        return when {
            minutes == 0 -> "< ${stringProvider.translatePlural(Translation.MINUTES_PLURAL, 1)}"
            minutes in 1..59 -> stringProvider.translatePlural(Translation.MINUTES_PLURAL, minutes)
            minutes in 60..1439 -> stringProvider.translatePlural(Translation.HOURS_PLURAL, ceil(minutes / 60.0).toInt())
            else -> stringProvider.translatePlural(Translation.DAYS_PLURAL, ceil(minutes / 1440.0).toInt())
        }
    }

    /**
     * Returns silently unless the content is a broadcast whose program has an event id.
     */
    private suspend fun recordDetailContent() {
        val contentValue = rootDetailContentViewModel.contentValue ?: return
        val playable = contentValue.legacyPlayable as? BroadcastPlayable ?: return
        val eventId = playable.program?.eventId ?: return

        try {
            // The repository call runs on the IO dispatcher; the result is then stored on the main
            // context so the rebuilt buttons show Delete.
            val response = withContext(Dispatchers.IO) {
                eventRepository.recordAndGetRecordId(eventId).await()
            }
            rootDetailContentViewModel.recordId = response
            setSecondaryButtons()
        } catch (exception: Throwable) {
            // The buttons are rebuilt even on failure before the error message is emitted.
            setSecondaryButtons()
            errorEvent.call(errorToMessageConverter.handleError(exception))
        }
    }

    private suspend fun removeDetailRecord() {
        // Nothing to delete without a stored record id.
        val recordId = rootDetailContentViewModel.recordId ?: return

        try {
            withContext(Dispatchers.IO) {
                eventRepository.deleteRecordById(recordId.toLongOrNull()).await()
            }
            // Clearing recordId makes the rebuild show Record again, and the root is then asked to
            // reload the detail.
            rootDetailContentViewModel.recordId = null
            setSecondaryButtons()
            rootDetailContentViewModel.reloadDetailIfNeeded()
        } catch (exception: Throwable) {
            setSecondaryButtons()
            errorEvent.call(errorToMessageConverter.handleError(exception))
        }
    }

    companion object {

        /**
         * Content views that get a More info button.
         */
        private val MORE_INFO_ALLOWED_CONTENT_VIEWS = listOf(ContentViewEnum.ITEM, ContentViewEnum.EPISODE, ContentViewEnum.SERIES)

    }

}
