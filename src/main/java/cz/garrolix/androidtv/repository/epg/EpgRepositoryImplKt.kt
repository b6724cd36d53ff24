/*
 * Two private extensions move a Completable or Single onto the RxPS scheduler for a priority,
 * default HIGH, and afterwards hand results back to another scheduler, default io.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.rxjava.scheduler.Priority
import cz.garrolix.androidtv.rxjava.scheduler.RxPS

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Run the operation on the scheduler of the given priority, then observe on the original scheduler
 */
private fun Completable.runOnEpgThread(
        priority: Priority = Priority.HIGH,
        originalScheduler: Scheduler = Schedulers.io()): Completable {
    // Observing an empty completion on the priority scheduler means this is subscribed from that
    // scheduler's thread, and the last observeOn delivers its outcome on originalScheduler.
    return Completable.complete()
            .observeOn(RxPS[priority])
            .andThen(this)
            .observeOn(originalScheduler)
}

private fun <R> Single<R>.runOnEpgThread(
        priority: Priority = Priority.HIGH,
        originalScheduler: Scheduler = Schedulers.io()): Single<R> {
    // Same chain as the Completable version; andThen passes the Single's value through.
    return Completable.complete()
            .observeOn(RxPS[priority])
            .andThen(this)
            .observeOn(originalScheduler)
}
