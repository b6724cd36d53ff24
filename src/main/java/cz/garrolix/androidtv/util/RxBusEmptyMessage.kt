/*
 * Signal bus without payload built on a PublishSubject: post emits a fresh object that subscribers
 * ignore, and only posts made after subscribing are delivered.
 */
package cz.garrolix.androidtv.util

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * Bus for messages without payload
 */
open class RxBusEmptyMessage {
    private val publishSubject = PublishSubject.create<Any>()

    fun post() {
        publishSubject.onNext(Any())
    }

    fun subscribe(consumer: () -> Unit ): Disposable {
        return publishSubject.subscribe { _ -> consumer() }
    }

    fun subscribe(consumer: Consumer<Any>): Disposable {
        return publishSubject.subscribe(consumer)
    }
}
