/*
 * Carries playback commands between components as independent hot event streams, one per kind of
 * command. Each post method wraps its argument, or null, in an Optional and pushes it into its own
 * PublishSubject, and subscribers receive it through the matching Observable property. A
 * PublishSubject keeps no history, so only observers subscribed at the moment of posting see an
 * event, and anything posted earlier is lost to later subscribers. The class is a Singleton, so
 * within that scope every injection site posts into and reads from the same set of subjects.
 */
package cz.garrolix.androidtv.playback

import cz.garrolix.androidtv.model.Optional
import cz.garrolix.androidtv.model.playable.Playable

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles playback events.
 */
@Singleton
class PlaybackRxBus @Inject constructor() {

    /**
     * Every subject is typed Optional<*>, so subscribers must know and cast the payload of their
     * stream. For example, play carries a Playback, seekTo carries an Int and
     * switchToAdjacentChannel carries a Boolean.
     */
    private val mPlaySubject = PublishSubject.create<Optional<*>>()
    private val mPlayNextProgramSubject = PublishSubject.create<Optional<*>>()
    private val mPlayPreviousProgramSubject = PublishSubject.create<Optional<*>>()
    private val mPauseSubject = PublishSubject.create<Optional<*>>()
    private val mResumeSubject = PublishSubject.create<Optional<*>>()
    private val mSeekToSubject = PublishSubject.create<Optional<*>>()
    private val mSwitchToAdjacentChannelSubject = PublishSubject.create<Optional<*>>()
    private val mPlayChannelSubject = PublishSubject.create<Optional<*>>()
    private val mReleasePlayerSubject = PublishSubject.create<Optional<*>>()
    private val mDimPlaybackSubject = PublishSubject.create<Optional<*>>()
    private val mChannelChangedSubject = PublishSubject.create<Optional<*>>()
    private val mPlayAdjacentItemBtnClicked = PublishSubject.create<Optional<*>>()


    /**
     * The getter hands out the subject itself as an Observable, so callers see only the subscribe
     * side and must post through the methods below.
     */
    val playEvents: Observable<Optional<*>>
        get() = mPlaySubject

    val playNextProgramEvents: Observable<Optional<*>>
        get() = mPlayNextProgramSubject

    val playPreviousProgramEvents: Observable<Optional<*>>
        get() = mPlayPreviousProgramSubject

    val pauseEvents: Observable<Optional<*>>
        get() = mPauseSubject

    val resumeEvents: Observable<Optional<*>>
        get() = mResumeSubject

    val seekToEvents: Observable<Optional<*>>
        get() = mSeekToSubject

    val switchToAdjacentChannelEvents: Observable<Optional<*>>
        get() = mSwitchToAdjacentChannelSubject

    val playChannelEvents: Observable<Optional<*>>
        get() = mPlayChannelSubject

    val releasePlayerEvents: Observable<Optional<*>>
        get() = mReleasePlayerSubject

    val dimPlaybackEvents: Observable<Optional<*>>
        get() = mDimPlaybackSubject

    val channelChangedEvents: Observable<Optional<*>>
        get() = mChannelChangedSubject

    val playAdjacentItemBtnClickedEvents: Observable<Optional<*>>
        get() = mPlayAdjacentItemBtnClicked

    @Deprecated("postPlay(playable) will be used")
    fun postPlay(playback: Playback) {
        mPlaySubject.onNext(Optional(playback))
    }

    fun postPlay(playable: Playable) {
        // Wraps the Playable in a Playback so that both overloads emit the same payload type on
        // playEvents.
        mPlaySubject.onNext(Optional(Playback(playable)))
    }

    fun postPlayNextProgram(startPosition: Int?) {
        // startPosition may be null, and subscribers then receive an Optional holding null, as
        // with the events that carry no value.
        mPlayNextProgramSubject.onNext(Optional(startPosition))
    }

    fun postPlayPreviousProgram() {
        // RxJava 2 does not accept null items, so events without a value emit an Optional holding
        // null instead of null itself.
        mPlayPreviousProgramSubject.onNext(Optional(null))
    }

    fun postPause() {
        mPauseSubject.onNext(Optional(null))
    }

    fun postResume() {
        mResumeSubject.onNext(Optional(null))
    }

    fun postSeekTo(position: Int) {
        // The Int position is passed through unchanged, and any unit or range is up to the
        // subscriber.
        mSeekToSubject.onNext(Optional(position))
    }

    fun postSwitchToAdjacentChannel(isNext: Boolean) {
        mSwitchToAdjacentChannelSubject.onNext(Optional(isNext))
    }

    fun postPlayChannel(channelPosition: Int) {
        mPlayChannelSubject.onNext(Optional(channelPosition))
    }

    fun postReleasePlayer() {
        mReleasePlayerSubject.onNext(Optional(null))
    }

    fun postDimPlayback(dim: Boolean) {
        mDimPlaybackSubject.onNext(Optional(dim))
    }

    fun postChannelChanged() {
        mChannelChangedSubject.onNext(Optional(null))
    }

    /**
     * This is a separate stream from postSwitchToAdjacentChannel, even though both carry a
     * Boolean.
     */
    fun postPlayAdjacentItemBtnClicked(isNext: Boolean) {
        mPlayAdjacentItemBtnClicked.onNext(Optional(isNext))
    }
}
