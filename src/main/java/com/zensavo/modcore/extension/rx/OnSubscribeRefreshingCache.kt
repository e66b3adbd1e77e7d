/*
 * Serves subscribers from a shared cached copy of the source. That copy is rebuilt on the first
 * subscription, on the first subscription after the time-to-live expires, or after refresh() is
 * called. Each subscription forwards the current copy's events to its emitter.
 */
package com.zensavo.modcore.extension.rx

import com.zensavo.modcore.extension.ignoreDisposable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class OnSubscribeRefreshingCache<T: Any> (private val source: Observable<T>, private val timeToLive: Long, private val timeUnit: TimeUnit): ObservableOnSubscribe<T> {
    private val refresh = AtomicBoolean(false);
    private var current: Observable<T>
    private var nextRefreshAt: Long

    init {
        refresh.set(true)
        current = source
        nextRefreshAt = computeNextRefresh()
    }

    override fun subscribe(emitter: ObservableEmitter<T>) {
        // With a 5 minute time-to-live, a subscription 6 minutes after the last reset flags a
        // rebuild and moves the deadline to now plus 5 minutes.
        if (nextRefreshAt < Date().time) {
            refresh.set(true)
            nextRefreshAt = computeNextRefresh()
        }

        // Only the caller that clears the flag builds the new cache.
        if (refresh.compareAndSet(true, false)) {
            current = source.cache()
        }

        current.subscribeBy(
                onError = { emitter.onError(it) },
                onComplete = { emitter.onComplete() },
                onNext = { emitter.onNext(it) }
        ).ignoreDisposable()
    }

    private fun computeNextRefresh(): Long {
        return Date().time + timeUnit.toMillis(timeToLive)
    }

    fun refresh() {
        refresh.set(true)
    }
}
