/*
 * Runs a block repeatedly on its own thread, sleeping between runs with a delay that starts at one
 * second and doubles each time.
 */
package com.zensavo.modiot.internal.services

import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber

private const val SECONDS_TO_MS = 1000

class Retry(private val max: Int, private val block: () -> Unit) {

    private var thread: Thread? = null
    private var canceled: Boolean = false
    private var nextTime = 1L
    private val count = AtomicInteger(0)

    fun start(): Retry {
        // A Retry can be started only once; a second start throws.
        if (thread != null) {
            throw IllegalStateException("Retry is already started!")
        }

        val thread = Thread(Runnable {
            // With max 3, the block runs at about 0, 1 and 3 seconds, then a final 4-second sleep
            // ends the thread. Only cancel stops it before max runs, and not during a run or
            // sleep.
            while (!canceled && count.getAndIncrement() < max) {
                block()

                Timber.v("Wait $nextTime second(s)")

                // Wait time doubles after each attempt
                Thread.sleep(nextTime * SECONDS_TO_MS)
                nextTime *= 2
            }
        })

        thread.start()
        this.thread = thread

        return this
    }

    fun cancel() {
        canceled = true
    }
}
