/*
 * Relays home-screen events through two RxJava PublishSubjects, so subscribers receive only items
 * posted after they subscribe.
 */
package cz.garrolix.androidtv.homescreen

import cz.garrolix.androidtv.model.Optional
import cz.garrolix.androidtv.model.playable.Playable

import io.reactivex.subjects.PublishSubject

class HomeScreenBus {

    val continueWatchingUpdater: PublishSubject<Playable> = PublishSubject.create()
    val recommendedContentTimerUpdater: PublishSubject<Optional<Any>> = PublishSubject.create()

    fun postContinueWatchingUpdate(playable: Playable) = continueWatchingUpdater.onNext(playable)

    /**
     * The Optional wraps a fresh Any, so subscribers get just the signal and no usable value.
     */
    fun postRecommendedContentTimerUpdate() = recommendedContentTimerUpdater.onNext(Optional(Any()))
}
