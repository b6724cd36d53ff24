/*
 * Builds RxJava transformers that run upstream work on the io scheduler and deliver results on the
 * Android main thread, for Completable, Maybe, Observable and Single, to be applied with
 * compose(). Each call returns a new transformer and no state is shared between calls. The two zip
 * helpers wrap a Kotlin function in RxJava's Function4 or Function5 so that Kotlin lambdas can
 * combine four or five Maybe sources.
 */
package cz.garrolix.androidtv.util

import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

class RxUtil {
    companion object {
        /**
         * subscribeOn decides where the source subscribes and does its work, and observeOn moves
         * every later emission and callback to the main thread, so subscribers can touch views.
         */
        @JvmStatic
        fun applyCompletableSchedulers(): CompletableTransformer =
                CompletableTransformer { it
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) }

        @JvmStatic
        fun <T> applyMaybeSchedulers(): MaybeTransformer<T, T> =
                MaybeTransformer { it
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) }

        @JvmStatic
        fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> =
                ObservableTransformer { it
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) }

        @JvmStatic
        fun <T> applySingleSchedulers(): SingleTransformer<T, T> =
                SingleTransformer { it
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) }

        /**
         * Maybe.zip emits only after all four sources emit, and it completes empty if any one of
         * them completes without a value; R is bound to Any because RxJava 2 rejects null results.
         */
        fun <A, B, C, D, R : Any> zip4maybes(a: Maybe<A>, b: Maybe<B>, c: Maybe<C>, d: Maybe<D>,
                r: Function4<in A, in B, in C, in D, out R>): Maybe<R> =
                    Maybe.zip(a, b, c, d, io.reactivex.functions.Function4<A, B, C, D, R> { aResult, bResult, cResult, dResult ->
                        r(aResult, bResult, cResult, dResult) })

        /**
         * Same as zip4maybes but with a fifth source.
         */
        fun <A, B, C, D, E, R : Any> zip5maybes(a: Maybe<A>, b: Maybe<B>, c: Maybe<C>, d: Maybe<D>, e: Maybe<E>,
                r: Function5<in A, in B, in C, in D, in E, out R>): Maybe<R> =
                    Maybe.zip(a, b, c, d, e, io.reactivex.functions.Function5<A, B, C, D, E, R> { aResult, bResult, cResult, dResult, eResult ->
                        r(aResult, bResult, cResult, dResult, eResult) })
    }

}
