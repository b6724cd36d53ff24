/*
 * Runs the main screen's background work. Once subscribed, it loads stream qualities, stores the
 * server-to-local clock offset and re-locks the parental PIN on each lock signal. It then
 * registers repeating EPG and recommendation refreshes and starts a one-off EPG preload.
 * Dependencies are field-injected in the initializer, and four repositories are handed to the base
 * presenter through addRepository. Results are kept in shared objects (TimeUtil.timeDiffMs,
 * PinUtil.isPinUnlocked and repository caches) rather than returned, and every successful nightly
 * purge calls startPreloadingEpgSegments again.
 */
package cz.garrolix.androidtv.main

import android.content.Context

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.repository.MiscRepository
import cz.garrolix.androidtv.repository.PlaylistRepository
import cz.garrolix.androidtv.repository.RecommendationRepository
import cz.garrolix.androidtv.repository.SettingsRepository
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.service.ParentalLockService
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PinUtil
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.TimeUtil
import cz.garrolix.androidtv.util.plusAssign

import io.reactivex.Completable
import io.reactivex.Observable

import org.joda.time.DateTime

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class MainActivityPresenter(updatableView: MainActivityContract.UpdatableView,
                            context: Context) : BasePresenterImpl<MainActivityContract.UpdatableView>(updatableView), MainActivityContract.Presenter {

    @Inject lateinit var api: ApiCalls
    @Inject lateinit var epgRepository: EpgRepository
    @Inject lateinit var miscRepository: MiscRepository
    @Inject lateinit var parentalLockService: ParentalLockService
    @Inject lateinit var pinUtil: PinUtil
    @Inject lateinit var playlistRepository: PlaylistRepository
    @Inject lateinit var recommendationRepository: RecommendationRepository
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var timeInfo: TimeInfo
    @Inject lateinit var timeUtil: TimeUtil

    /**
     * Injection has to run before the addRepository calls, because they read lateinit fields,
     * which throw UninitializedPropertyAccessException if read before they are set.
     */
    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
        addRepository(playlistRepository)
        addRepository(miscRepository)
        addRepository(settingsRepository)
        addRepository(recommendationRepository)
    }

    override fun onSubscribe() {
        getStreamQualities()
        updateTime()
        parentalPinLock()
        scheduleDatabasePurge()
        scheduleDataUpdate()
        scheduleLiveEpgSegmentsUpdate()
        startPreloadingEpgSegments()
    }

    override fun onUnsubscribe() {
    }

    /**
     * Failures here go to handleErrorClearCache; every other call in this class uses handleError.
     */
    private fun getStreamQualities() = subscribeSingle(
            single = settingsRepository.getStreamQualities(),
            onError = { handleErrorClearCache(it) })

    override fun clearPlaylistRepositoryCache() {
        Timber.d("clearing playlist repository cache")
        playlistRepository.clearCache()
    }

    /**
     * Each item pinLock emits sets isPinUnlocked to false, so the PIN has to be entered again
     * after every lock signal.
     */
    override fun parentalPinLock() = subscribeObservable(
            observable = parentalLockService.pinLock(),
            onNext = { pinUtil.isPinUnlocked = false },
            onComplete = { Timber.d("pin lock onComplete") },
            onError = { handleError(it) })


    /**
     * timeDiffMs is server time minus local time, so a server reading 12:00:10 against a local
     * 12:00:00 stores 10000.
     */
    override fun updateTime() = subscribeSingle(
            single = miscRepository.getTime(),
            onSuccess = {
                val FORMATTER = "yyyy-MM-dd HH:mm:ss"
                Timber.d("server time : ${it.toString(FORMATTER)}")
                Timber.d("local time : ${DateTime().toString(FORMATTER)}")

                val diffMs = it.millis - DateTime().millis
                Timber.d("TimeDiff in s : $diffMs")
                timeUtil.timeDiffMs = it.millis - DateTime.now().millis
            },
            onError = { handleError(it) })

    override fun scheduleDatabasePurge() {
        val HOUR = 3600_000L
        val DAY = 24 * HOUR

        val now = timeInfo.now
        // The first run falls five seconds after the next midnight: at 14:30:00, scheduledStart is
        // tomorrow 00:00:05 and initialDelay is 9 h 30 min 5 s; Math.max stops the delay from
        // going below zero.
        val scheduledStart = now.withTimeAtStartOfDay().plusDays(1).plusSeconds(5)
        val initialDelay = Math.max(0L, scheduledStart.millis - timeInfo.now.millis)

        // The purge finishes before the live segments are refreshed, and periodMs is one DAY (86
        // 400 000 ms).
        scheduleSingle(
                single = {
                    epgRepository.purgeDatabase()
                            .andThen(epgRepository.updateLiveSegments())
                },
                delayMs = initialDelay,
                periodMs = DAY,
                onSuccess = { startPreloadingEpgSegments() }
        )
    }

    override fun scheduleDataUpdate() {
        val HOUR = 3600_000L
        scheduleSingle(
                single = {
                    Completable.fromAction { recommendationRepository.clearCache() }
                            .andThen(recommendationRepository.getRecommendationsForHomeScreen())
                },
                delayMs = HOUR,
                periodMs = HOUR
        )
    }

    /**
     * Live segments are also refreshed after each nightly purge; this run has its own hourly delay
     * and period.
     */
    override fun scheduleLiveEpgSegmentsUpdate() {
        val HOUR = 3600_000L
        scheduleSingle(
                single = {
                    epgRepository.updateLiveSegments()
                },
                delayMs = HOUR,
                periodMs = HOUR
        )
    }

    /** Download epg segments in background after a short delay; failed tasks are ignored. */
    override fun startPreloadingEpgSegments() {
        // The task list is read once, when the method is called, not when the three-second timer
        // fires.
        val tasksToPreload = epgRepository.getTasksToPreload()
        Observable.timer(3, TimeUnit.SECONDS)
                .flatMapCompletable {
                    // flatMapCompletable subscribes to all tasks together rather than one after
                    // another, and a failing task completes quietly so the others keep running.
                    Observable.range(0, tasksToPreload.size)
                            .flatMapCompletable {
                                (tasksToPreload[it] as Completable).onErrorResumeNext { Completable.complete() }
                            }
                }
                .doOnSubscribe { disposables += it}
                .subscribe()
    }

}
