/*
 * Adds Kotlin extension shortcuts for the same threading setup as RxUtil. io() subscribes on the
 * io pool and computation() subscribes on the computation pool, and both observe on the main
 * thread. The JvmName annotation makes Java callers see these functions as members of RxUtilKt.
 */
@file:JvmName("RxUtilKt")

package cz.garrolix.androidtv.util

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Lets callers collect subscriptions with "disposables += observable.subscribe()" and then dispose
 * them all at once; adding to an already disposed CompositeDisposable disposes the new item at
 * once.
 */
public infix operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

fun <T> Single<T>.io(): Single<T> = this
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

fun <T> Observable<T>.io(): Observable<T> = this
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

fun Completable.io(): Completable = this
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

/**
 * The computation pool is sized to the number of CPU cores and suits CPU-bound work, while io
 * suits blocking calls.
 */
fun <T> Single<T>.computation(): Single<T> = this
        .subscribeOn(Schedulers.computation())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

fun <T> Observable<T>.computation(): Observable<T> = this
        .subscribeOn(Schedulers.computation())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

fun Completable.computation(): Completable = this
        .subscribeOn(Schedulers.computation())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
