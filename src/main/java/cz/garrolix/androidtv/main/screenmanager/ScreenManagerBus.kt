/*
 * Holds one RxJava PublishSubject per navigation request or view-visibility event, each fed by a
 * matching post method that emits a single value. A PublishSubject delivers only to observers
 * subscribed when the value is emitted, so a post made before anyone subscribes is lost and
 * nothing is replayed later. Signal-only events, go home and exit attempt, carry a fresh Any() as
 * their payload. ScreenManager.goBack posts an exit attempt when back is pressed on the main
 * screen while no media is playing.
 */
package cz.garrolix.androidtv.main.screenmanager

import android.app.Fragment
import android.content.Intent
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bus carrying screen navigation requests and screen visibility events.
 */
@Singleton
class ScreenManagerBus @Inject
constructor() {

    val temporarilyReplaceContentFragment: PublishSubject<Fragment> = PublishSubject.create()
    val changeScreen: PublishSubject<Screen<*>> = PublishSubject.create()
    val goHome: PublishSubject<Any> = PublishSubject.create()
    val replaceActivity: PublishSubject<ReplaceActivityData> = PublishSubject.create()
    val showScreenView: PublishSubject<Boolean> = PublishSubject.create()
    val showPlaybackView: PublishSubject<Boolean> = PublishSubject.create()
    val onVisibilityChange: PublishSubject<Boolean> = PublishSubject.create()
    val exitAttempt: PublishSubject<Any> = PublishSubject.create()

    fun postTemporarilyReplaceContentFragment(fragment: Fragment) {
        temporarilyReplaceContentFragment.onNext(fragment)
    }

    fun postChangeScreen(screen: Screen<*>) {
        changeScreen.onNext(screen)
    }

    fun postGoHome() {
        goHome.onNext(Any())
    }

    // Wraps both arguments so replaceActivity subscribers receive them together as one item.
    fun postReplaceActivity(intent: Intent, clearBackStack: Boolean) {
        replaceActivity.onNext(ReplaceActivityData(intent, clearBackStack))
    }

    fun postShowScreenView(show: Boolean) {
        showScreenView.onNext(show)
    }

    fun postShowPlaybackView(show: Boolean) {
        showPlaybackView.onNext(show)
    }

    fun postVisibilityChange(isVisible: Boolean) {
        onVisibilityChange.onNext(isVisible)
    }

    fun postExitAttempt() {
        exitAttempt.onNext(Any())
    }
}
