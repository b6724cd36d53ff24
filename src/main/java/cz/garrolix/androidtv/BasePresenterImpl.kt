/*
 * Base presenter that ties RxJava work to a view's subscribe/unsubscribe lifecycle. Each
 * subscribeX method applies the matching RxUtil scheduler transformer, wraps the optional
 * callbacks in a disposable observer, and adds that observer to the shared disposables composite.
 * unsubscribe clears that composite, so all running work stops together. The scheduleX methods
 * build on subscribeObservable with a timer stream, so periodic jobs share the same cleanup.
 * Repositories registered by subclasses have their caches cleared by the error helpers whose names
 * end in ClearCache.
 */
package cz.garrolix.androidtv

import cz.garrolix.androidtv.repository.BaseRepository
import cz.garrolix.androidtv.util.ErrorUtil
import cz.garrolix.androidtv.util.RxUtil
import cz.garrolix.androidtv.util.plusAssign
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

abstract class BasePresenterImpl<out UV : BaseUpdatableView>
    (val updatableView: UV)
    : BasePresenter {

    /**
     * Holds every live subscription started through this class; clear() disposes them but leaves
     * the composite usable, so a later subscribe() can start new work.
     */
    protected val disposables = CompositeDisposable()
    /**
     * Only repositories passed to addRepository are touched by clearRepositoriesCache.
     */
    private val repositories = mutableListOf<BaseRepository>()

    override fun subscribe() {
        onSubscribe()
    }

    abstract protected fun onSubscribe()

    override fun unsubscribe() {
        // Disposing runs before onUnsubscribe, so Rx callbacks that could touch the view stop
        // before the subclass tears down.
        clearDisposables()
        onUnsubscribe()
    }

    abstract protected fun onUnsubscribe()

    /**
     * Disposables added this way stay in the composite until cleared, unlike the subscribeX
     * helpers, which remove their observer on termination.
     */
    @Deprecated(message = "use subscribeXXXXX instead, or disposables += XXXXXX if you need custom Rx call", replaceWith = ReplaceWith("disposables += disposable"))
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    protected fun removeDisposable(disposable: Disposable) {
        // CompositeDisposable.remove also disposes the removed item, so this cancels the work as
        // well as forgetting it.
        disposables.remove(disposable)
    }

    protected fun addRepository(repository: BaseRepository) {
        repositories.add(repository)
    }

    protected fun clearRepositoriesCache() {
        repositories.forEach {
            it.clearCache()
        }
    }

    /**
     * Prints the trace, then hands the error and the view to ErrorUtil.
     */
    protected fun handleError(e: Throwable) {
        e.printStackTrace()
        ErrorUtil.handleError(e, updatableView)
    }

    /**
     * Passes true to ErrorUtil and, unlike handleError, prints no stack trace; the caches are
     * cleared after the error is reported.
     */
    protected fun handleCriticalErrorClearCache(e: Throwable) {
        ErrorUtil.handleError(e, updatableView, true)
        clearRepositoriesCache()
    }

    protected fun handleErrorClearCache(e: Throwable) {
        handleError(e)
        clearRepositoriesCache()
    }

    protected fun <R : Any> subscribeMaybe(
            maybe: Maybe<R>,
            onSuccess: ((r: R) -> Unit)? = null,
            onComplete: (() -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        // The observer always consumes errors: it prints them and calls onError only if one was
        // given, so a missing callback just drops the error.
        val observer = object : DisposableMaybeObserver<R>() {
            override fun onSuccess(r: R) {
                onSuccess?.invoke(r)
            }

            override fun onComplete() {
                onComplete?.invoke()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }

        // doFinally runs after success, completion, error or disposal and removes the finished
        // observer, so the composite does not keep growing with completed calls.
        disposables += maybe.compose(RxUtil.applyMaybeSchedulers())
                .doFinally { disposables.remove(observer) }
                .subscribeWith(observer)
    }

    /**
     * Null callbacks mean the result is ignored; only errors are still printed.
     */
    protected fun <R : Any> subscribeMaybe(
            maybe: Maybe<R>) {

        subscribeMaybe(maybe, null)
    }

    protected fun <R : Any> subscribeMaybe(
            maybe: Maybe<R>,
            onSuccess: (r: R) -> Unit) {

        subscribeMaybe(maybe, onSuccess, null)
    }

    protected fun <R : Any> subscribeMaybe(
            maybe: Maybe<R>,
            onSuccess: (r: R) -> Unit,
            onComplete: () -> Unit) {

        subscribeMaybe(maybe, onSuccess, onComplete, null)
    }


    protected fun <R : Any> subscribeSingle(
            single: Single<R>,
            onSuccess: ((r: R) -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        val observer = object : DisposableSingleObserver<R>() {
            override fun onSuccess(r: R) {
                onSuccess?.invoke(r)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }

        // Same pattern as subscribeMaybe: the observer removes itself from the composite once the
        // Single finishes.
        disposables += single.compose(RxUtil.applySingleSchedulers())
                .doFinally { disposables.remove(observer) }
                .subscribeWith(observer)
    }

    protected fun <R : Any> subscribeSingle(
            single: Single<R>) {

        subscribeSingle(single, null, null)
    }

    protected fun <R : Any> subscribeSingle(
            single: Single<R>,
            onSuccess: ((r: R) -> Unit)) {

        subscribeSingle(single, onSuccess, null)
    }


    protected fun subscribeCompletable(
            completable: Completable,
            onComplete: (() -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                onComplete?.invoke()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }

        // Same self-removal as the other helpers, for a Completable that emits no value.
        disposables += completable.compose(RxUtil.applyCompletableSchedulers())
                .doFinally { disposables.remove(observer) }
                .subscribeWith(observer)
    }

    protected fun subscribeCompletable(
            completable: Completable) {

        subscribeCompletable(completable, null, null)
    }

    protected fun subscribeCompletable(
            completable: Completable,
            onComplete: () -> Unit) {

        subscribeCompletable(completable, onComplete, null)
    }


    protected fun <R : Any> subscribeObservable(
            observable: Observable<R>,
            onNext: ((r: R) -> Unit)? = null,
            onComplete: (() -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        val observer = object : DisposableObserver<R>() {
            override fun onNext(r: R) {
                onNext?.invoke(r)
            }

            override fun onComplete() {
                onComplete?.invoke()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }

        // An Observable that never completes, such as the timers below, stays in the composite
        // until unsubscribe clears it.
        disposables += observable.compose(RxUtil.applyObservableSchedulers())
                .doFinally { disposables.remove(observer) }
                .subscribeWith(observer)
    }

    protected fun <R : Any> subscribeObservable(
            observable: Observable<R>) {

        subscribeObservable(observable, null, null, null)
    }

    protected fun <R : Any> subscribeObservable(
            observable: Observable<R>,
            onNext: (r: R) -> Unit) {

        subscribeObservable(observable, onNext, null, null)
    }

    protected fun <R : Any> subscribeObservable(
            observable: Observable<R>,
            onNext: (r: R) -> Unit,
            onComplete: () -> Unit) {

        subscribeObservable(observable, onNext, onComplete, null)
    }


    private fun createScheduler(delayMs: Long?, periodMs: Long): Observable<Long> {
        // A null delay falls back to the period. With periodMs 1000, null waits 1000 ms before the
        // first tick, while delayMs 0 ticks at once; ticks are numbered 0, 1, 2 and so on.
        return Observable.interval(if (delayMs == null) periodMs else delayMs, periodMs, TimeUnit.MILLISECONDS)
    }

    protected fun schedule(
            task: () -> Unit,
            delayMs: Long? = null,
            periodMs: Long,
            onError: ((e: Throwable) -> Unit)? = null) {

        // The interval never completes, so the task runs on every tick until the subscription is
        // disposed.
        subscribeObservable(
                createScheduler(delayMs, periodMs),
                onNext = { task() },
                onError = onError)
    }

    protected fun schedule(
            task: () -> Unit,
            periodMs: Long) {

        schedule(task, null, periodMs)
    }

    protected fun schedule(
            task: () -> Unit,
            delayMs: Long?,
            periodMs: Long) {

        schedule(task, delayMs, periodMs, null)
    }


    protected fun <R> scheduleMaybe(
            maybe: () -> Maybe<R>,
            delayMs: Long? = null,
            periodMs: Long,
            onSuccess: ((r: R) -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        // flatMapMaybe starts a new Maybe on each tick without waiting for the previous one, so
        // slow calls can overlap. An empty Maybe emits nothing for that tick, and an error in any
        // call ends the whole periodic stream.
        subscribeObservable(
                observable = createScheduler(delayMs, periodMs).flatMapMaybe { maybe() },
                onNext = onSuccess,
                onError = onError)
    }


    protected fun <R> scheduleSingle(
            single: () -> Single<R>,
            delayMs: Long? = null,
            periodMs: Long,
            onSuccess: ((r: R) -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        // Each tick's Single result is passed to onSuccess; as with scheduleMaybe, runs can
        // overlap and one error stops all later ticks.
        subscribeObservable(
                observable = createScheduler(delayMs, periodMs).flatMapSingle { single() },
                onNext = onSuccess,
                onError = onError)
    }

    protected fun scheduleCompletable(
            completable: () -> Completable,
            delayMs: Long? = null,
            periodMs: Long,
            onComplete: (() -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        subscribeObservable(
                observable = createScheduler(delayMs, periodMs).flatMapSingle { tick -> completable().toSingleDefault(tick) },
                onNext = { onComplete?.invoke() },
                onError = onError)
    }

    protected fun <R> scheduleObservable(
            observable: () -> Observable<R>,
            delayMs: Long? = null,
            periodMs: Long,
            onNext: ((r: R) -> Unit)? = null,
            onError: ((e: Throwable) -> Unit)? = null) {

        subscribeObservable(
                observable = createScheduler(delayMs, periodMs).flatMap { observable() },
                onNext = onNext,
                onError = onError)
    }


}
