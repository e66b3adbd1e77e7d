/*
 * Emit to a SingleEmitter only while it is not disposed, and drop the value or error otherwise.
 */
package com.zensavo.cookeat.utils

import io.reactivex.SingleEmitter

inline fun <T : Any> SingleEmitter<T>.safeOnSuccess(element: T) {
    if (!isDisposed) {
        onSuccess(element)
    }
}

inline fun <T> SingleEmitter<T>.safeOnError(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}
