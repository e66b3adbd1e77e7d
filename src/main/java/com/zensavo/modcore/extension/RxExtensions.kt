/*
 * RxJava helpers that drop nulls, map or filter each element of a list emitted by a Single, and
 * discard a Disposable explicitly.
 */
package com.zensavo.modcore.extension

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T: Any> Observable<T?>.filterNotNull(): Observable<T> {
    return filter { it != null }
        .map { it }
}

fun <T, R> Single<List<T>>.mapSingleElementsList(mapTransformation: (T) -> R ): Single<List<R>> =
    flatMapObservable { Observable.fromIterable(it) }
        .map { mapTransformation(it) }
        .toList()

/**
 * concatMapMaybe keeps list order; a null transformation result yields an empty Maybe, so that
 * element is left out of the result list.
 */
fun <T: Any, R: Any> Single<List<T>>.mapNotNullSingleElementsList(transformation: (T) -> R?): Single<List<R>> =
    flatMapObservable { Observable.fromIterable(it) }
        .concatMapMaybe { Maybe.fromCallable { transformation(it) } }
        .filterNotNull()
        .toList()

/**
 * Nulls stay if the predicate accepts them.
 */
fun <T: Any> Single<List<T?>>.filterSingleElementsList(transformation: (T?) -> Boolean): Single<List<T?>> =
    map { list -> list.filter { transformation(it) } }

/**
 * Simply use this function to ignore a disposable
 */
fun Disposable.ignoreDisposable() {
    // Do nothing
}
