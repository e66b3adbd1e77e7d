/*
 * Declares the timer operations addressed by UUID, from adding a GSTimerObject to pausing,
 * stopping and destroying it. Only updateRemainingTime, getRemainingTime and getState are marked
 * as throwing GSTimerDoesNotExistException for an unknown id.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerDoesNotExistException
import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerObject
import java.util.UUID

/**
 * Operations on timers by id, whatever keeps them.
 */
interface TimersService {
    fun add(timer: GSTimerObject)

    fun restart(timerId: UUID)

    fun pause(timerId: UUID)

    fun stop(timerId: UUID)

    fun stopAndDestroy(timerId: UUID)

    fun destroyAllTimers()

    @Throws(GSTimerDoesNotExistException::class)
    fun updateRemainingTime(timerId: UUID, milliseconds: Long)

    @Throws(GSTimerDoesNotExistException::class)
    fun getRemainingTime(timerId: UUID): Long

    @Throws(GSTimerDoesNotExistException::class)
    fun getState(timerId: UUID): GSTimerEngine.STATE
}
