/*
 * Typed event bus over a PublishSubject: posted values reach only current subscribers, and nothing
 * is replayed to later ones.
 */
package cz.garrolix.androidtv.util

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

open class RxBusMessage<T : Any> {
    private val publishSubject = PublishSubject.create<T>()

    fun post(value: T) {
        publishSubject.onNext(value)
    }

    fun subscribe(consumer: (T) -> Unit): Disposable {
        return publishSubject.subscribe { consumer(it) }
    }

    fun subscribeJava(consumer: Consumer<T>): Disposable {
        return publishSubject.subscribe(consumer)
    }
}
