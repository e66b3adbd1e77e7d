/*
 * Lets callers treat a missing Completable as one that completes immediately.
 */
package com.zensavo.cookeat.extension

import io.reactivex.Completable

fun Completable?.completeIfNull() : Completable {
    return this ?: Completable.complete()
}
