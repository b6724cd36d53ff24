package cz.garrolix.android.common.media.subtitles

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the players that the subtitle settings changed, so they style their subtitles again.
 */
@Singleton
class SubtitleConfigurationManager @Inject constructor() {

    private val updates = PublishSubject.create<Unit>()

    val configurationChanges: Observable<Unit> get() = updates

    fun update() = updates.onNext(Unit)
}
