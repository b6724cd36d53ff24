package cz.garrolix.android.mobile.core.util

import androidx.media3.common.PlaybackException
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.queue.LocalEpg
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.OpenContentDetailEvent
import cz.garrolix.android.mobile.core.event.OpenDetailEvent
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.event.VodCategoryClickedEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's event bus: screens post to an event and whoever subscribed gets it on the thread it
 * was posted on.
 */
@Singleton
class MainRxBus @Inject constructor() {

    open class Event<T : Any> {
        private val subject = PublishSubject.create<T>()

        fun post(value: T) = subject.onNext(value)

        fun subscribe(onNext: Consumer<in T>): Disposable = subject.subscribe(onNext)

        fun subscribeJava(onNext: Consumer<in T>): Disposable = subject.subscribe(onNext)
    }

    class EmptyEvent : Event<Unit>() {
        fun post() = post(Unit)
    }

    /** A device was paired with the account (sign-in by pairing). */
    val loginPairingSuccess = EmptyEvent()
    val epgParsedEvent = EmptyEvent()
    val homeButtonEvent = EmptyEvent()
    val favoritesChangedEvent = EmptyEvent()
    val screenManagerGoBackEvent = EmptyEvent()
    val toolbarTitleChangedEvent = EmptyEvent()
    val vodSearchEvent = Event<String>()

    // the watching screens: playback, the PIN, the drawers and the background audio
    val requestPlaybackEvent = Event<RequestPlaybackEvent>()
    val playbackChangedEvent = Event<Playback>()
    /** A playback failed, and so did its retries. */
    val playbackErrorEvent = Event<PlaybackException>()
    val localEpgEvent = Event<LocalEpg>()
    val showPinDialogEvent = Event<PinAction>()
    val openEventDetailEvent = Event<OpenDetailEvent>()
    val openContentDetailEvent = Event<OpenContentDetailEvent>()
    val vodCategoryClickedEvent = Event<VodCategoryClickedEvent>()
    val updateAudioService = EmptyEvent()
    val destroyAudioService = EmptyEvent()

    // VOD: an entry chosen, its purchase asked for, a web page (the shop's) to open
    val vodEntryClickedEvent = Event<VodEntry>()
    val vodShoppingItemVodEntryClickedEvent = Event<VodEntry>()
    val vodEntryBuyButtonClickedEvent = Event<VodEntry>()
    val openWebPageEvent = Event<OpenWebPageEvent>()

    // the permission sheet: shown, hidden (closed by the user), a permission asked for, one changed
    val showPermissionBottomSheetEvent = EmptyEvent()
    val hidePermissionBottomSheetEvent = EmptyEvent()
    val permissionBottomSheetClosedEvent = EmptyEvent()
    val turnOnPermissionBottomSheetEvent = EmptyEvent()
    val anyPermissionStatusChanged = EmptyEvent()
}
