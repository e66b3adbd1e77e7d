/*
 * Checks whether the internet is reachable by opening a TCP connection to port 443 on a host taken
 * from the configured URL, and can wait for that to become true. The waiting method reuses the
 * single check on a repeating timer and completes on the first successful result. Both methods do
 * their work on the IO scheduler.
 */
package com.zensavo.modcore.service.internet

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * This is the lowest polling interval allowed, and smaller requested intervals are raised to it.
 */
private const val MIN_WAIT_FOR_INTERNET_INTERVAL_IN_S = 2L

internal val MAX_WAIT_FOR_INTERNET_TIMEOUT_IN_S = TimeUnit.SECONDS.convert(1, TimeUnit.HOURS)

/**
 * This value is in milliseconds: 10 seconds converts to 10000, which is then used as the socket
 * connect timeout.
 */
internal val TIMEOUT_ADDRESS_REACHABLE_IN_S = TimeUnit.MILLISECONDS.convert(
    10,
    TimeUnit.SECONDS
)

class InternetConnectivityReceiver(
    private val urlToPing: String
) {
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun isThereInternetConnectivity(): Single<Boolean> {
        return Single.fromCallable {
            return@fromCallable try {
                val sock = Socket()

                sock.connect(
                    InetSocketAddress(
                        urlToPing.removePrefix("https://").removeSuffix("/"),
                        443
                    ),
                    TIMEOUT_ADDRESS_REACHABLE_IN_S.toInt()
                )
                sock.close()

                Timber.d("Internet is Ready")
                true
            } catch (e: IOException) {
                Timber.d("Internet is NOT Ready %s", e.message)
                false
            }
        }.subscribeOn(Schedulers.io())
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun waitForInternetConnection(
        intervalInSecond: Long = MIN_WAIT_FOR_INTERNET_INTERVAL_IN_S,
        timeoutInSecond: Long = MAX_WAIT_FOR_INTERNET_TIMEOUT_IN_S
    ): Completable {
        // The first tick fires immediately and later ticks follow every interval, so a requested
        // interval of 1 runs every 2 seconds. False results are skipped, and the first true
        // completes the stream. With no true result before the timeout, it fails with a
        // TimeoutException.
        return Observable.interval(
            0,
            if (intervalInSecond < MIN_WAIT_FOR_INTERNET_INTERVAL_IN_S) MIN_WAIT_FOR_INTERNET_INTERVAL_IN_S else intervalInSecond,
            TimeUnit.SECONDS
        )
            .flatMapSingle { isThereInternetConnectivity() }
            .skipWhile { !it }
            .firstOrError()
            .ignoreElement()
            .timeout(timeoutInSecond, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
    }
}
