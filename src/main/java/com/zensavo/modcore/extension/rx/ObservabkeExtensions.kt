/*
 * Wraps an Observable so subscribers share a cached result that is rebuilt after a time-to-live.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun <T: Any> Observable<T>.cache(timeToLive: Long, timeUnit: TimeUnit): Observable<T> =
    Observable.create<T>(OnSubscribeRefreshingCache<T>(this, timeToLive, timeUnit))
