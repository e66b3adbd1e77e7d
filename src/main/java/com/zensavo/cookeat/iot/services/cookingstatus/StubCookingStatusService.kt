/*
 * Simulates a cooking session by replaying a fixed sequence of nine CookingStatus snapshots for
 * one recipe. Each nextCookingStatus call sets a dirty flag, and the stream polls that flag every
 * second after a two-second delay. When the flag is set, the stream emits the snapshot at the
 * current index, clears the flag and advances the index cyclically. The appliance argument is
 * ignored, and refreshCookingStatus completes at once.
 */
package com.zensavo.cookeat.iot.services.cookingstatus

import com.zensavo.cookeat.addons.companion.CompanionAppliance
import com.zensavo.cookeat.iot.beans.CookingStatus
import com.zensavo.cookeat.iot.beans.IotOperation
import com.zensavo.cookeat.iot.beans.IotOperationParameter
import com.zensavo.cookeat.iot.beans.IotProgram
import com.zensavo.cookeat.iot.beans.IotRecipe
import com.zensavo.cookeat.iot.beans.IotStep
import com.zensavo.cookeat.iot.beans.IotStepType
import com.zensavo.cookeat.iot.beans.IotVariant
import com.zensavo.cookeat.iot.beans.Mode
import com.zensavo.cookeat.iot.beans.Status
import com.zensavo.modcore.model.iot.IotAppliance

import io.reactivex.Completable
import io.reactivex.Flowable

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.random.Random

import timber.log.Timber

/**
 * Seconds between two polls of the dirty flag.
 */
private const val MESSAGE_PERIOD = 1L
/**
 * Seconds before the first poll.
 */
private const val MESSAGE_INITIAL_DELAY = 2L
class StubCookingStatusService : CookingStatusService {

    /**
     * Set by nextCookingStatus and cleared on emission, so several calls between two ticks still
     * produce a single emission.
     */
    private var dirty: Boolean = false
    /**
     * Position of the next snapshot; it stays within 0 until cookingStatusList.size because it is
     * advanced modulo the list size.
     */
    private var index = 0

    /**
     * Built once at construction, so eventDate and operationStart hold the creation time and each
     * random step id is fixed for the instance; the order is STOPPED, READY, COOKING on steps 0 to
     * 2 with a pause on step 1, then KEEP_WARM and DONE on step 3.
     */
    private val cookingStatusList = listOf(
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(0),
            currentStatus = Status.STOPPED
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(0),
            currentStatus = Status.READY,
            currentOperation = generateIotOperation(0)
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(0),
            currentStatus = Status.COOKING,
            currentOperation = generateIotOperation(0),
            remainingTime = getRemainingTime(0)
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(1),
            currentStatus = Status.COOKING,
            currentOperation = generateIotOperation(1),
            remainingTime = getRemainingTime(1)
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(1),
            currentStatus = Status.PAUSED,
            currentOperation = generateIotOperation(1),
            remainingTime = getRemainingTime(1)
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(1),
            currentStatus = Status.COOKING,
            currentOperation = generateIotOperation(1),
            remainingTime = getRemainingTime(1)
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(2),
            currentStatus = Status.COOKING,
            currentOperation = generateIotOperation(2),
            remainingTime = getRemainingTime(2)
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(3),
            currentStatus = Status.KEEP_WARM,
            currentOperation = generateIotOperation(3)
            , mode = Mode.RECIPE
        ),
        CookingStatus(
            eventDate = Date(),
            operationStart = Date(),
            currentRecipe = generateIotRecipe(),
            currentStep = generateIotStep(3),
            currentStatus = Status.DONE,
            currentOperation = generateIotOperation(3)
            , mode = Mode.RECIPE
        )
    )

    /**
     * Flowable.interval ticks on the computation scheduler, and ticks seen while dirty is false
     * are dropped; every subscription gets its own interval but shares dirty and index with the
     * others.
     */
    override fun subscribeToCookingStatus(iotAppliance: IotAppliance): Flowable<CookingStatus> =
        Flowable.interval(MESSAGE_INITIAL_DELAY, MESSAGE_PERIOD, TimeUnit.SECONDS).filter { dirty }.map {
            dirty = false
            // Logs the 1-based position, for example n°1/9 for index 0.
            Timber.d("Sending cooking status n°%d/%d", index + 1, cookingStatusList.size)
            // The snapshot is read before doOnNext advances index, so the k-th emission returns
            // element k; after index 8 the index wraps to 9 % 9 = 0 and the sequence restarts at
            // STOPPED.
            getCookingStatus()
        }.doOnNext { index = ++index % cookingStatusList.size }

    /**
     * Completes immediately without touching the flag or the index.
     */
    override fun refreshCookingStatus(): Completable {
        return Completable.complete()
    }

    /**
     * Only marks a snapshot as due; the emission waits for the next interval tick, up to one
     * second later.
     */
    override fun nextCookingStatus() {
        dirty = true
    }

    private fun getCookingStatus() = cookingStatusList[index]

    /**
     * Every snapshot carries this same recipe path, title and variant.
     */
    private fun generateIotRecipe(): IotRecipe {
        return IotRecipe("/v1/recipes/106949/", "Îles flottantes", IotVariant("255197"))
    }

    /**
     * The step id is the absolute value of a random Int as a string, and index is stored as the
     * step position.
     */
    private fun generateIotStep(index: Int): IotStep {
        val id = abs(kotlin.random.Random.nextInt()).toString()
        val iotStepType = IotStepType("Random step type key", "Random step type name")
        return IotStep(id, index, iotStepType)
    }

    /**
     * index must be 0 to 3 to match the four selections; the program takes the chosen selection's
     * progIdConnect and name, so for example index 1 yields DESSERT.
     */
    private fun generateIotOperation(index: Int): IotOperation {
        val selections = listOf(
            CompanionAppliance.Selection.MANUAL,
            CompanionAppliance.Selection.DESSERT,
            CompanionAppliance.Selection.MANUAL,
            CompanionAppliance.Selection.UNKNOWN
        )
        return IotOperation(
            selections[index].let {
                IotProgram(
                    it.progIdConnect,
                    it.name
                )
            },
            generateIotOperationParameters(index)
        )
    }

    /**
     * All four parameters are picked from parallel lists by the same index; index 1 gives duration
     * 720, temperature 85, the stepValue of V4 as speed, and keep-warm 0.
     */
    private fun generateIotOperationParameters(index: Int): List<IotOperationParameter> =
        mutableListOf<IotOperationParameter>().apply {
            add(IotOperationParameter("PARAMETER_214", listOf("60", "720", "390", "-1")[index], "DURATION"))
            add(IotOperationParameter("PARAMETER_215", listOf("-1", "85", "70", "-1")[index], "TEMPERATURE"))
            add(
                IotOperationParameter(
                    "PARAMETER_216",
                    listOf(
                        CompanionAppliance.CompanionMotorSpeed.V6,
                        CompanionAppliance.CompanionMotorSpeed.V4,
                        CompanionAppliance.CompanionMotorSpeed.V7,
                        CompanionAppliance.CompanionMotorSpeed.OFF
                    )[index].stepValue,
                    "SPEED"
                )
            )
            // The keep-warm value is 0 for every index.
            add(IotOperationParameter("PARAMETER_217", "0", "KEEP_WARM"))
        }

    /**
     * Random.nextLong(bound) returns a value from 0 up to bound minus 1, so index 1 gives 0 to
     * 719; only indexes 0 to 2 are valid here, and each snapshot draws its value once at
     * construction.
     */
    private fun getRemainingTime(index: Int) = Random.nextLong(listOf(60L, 720L, 390L)[index])
}
