/*
 * Appliance cooking state at one event, mapped by Gson. Only the two dates are required, every
 * other field may be absent, and alertDescription reads the JSON key alertDescr.
 */
package com.zensavo.cookeat.iot.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CookingStatus(
    val eventDate: Date,
    val operationStart: Date,
    val currentRecipe: IotRecipe? = null,
    val currentStep: IotStep? = null,
    val currentStatus: Status? = null,
    val currentOperation: IotOperation? = null,
    val remainingTime: Long? = null,
    val elapsedTime: Long? = null,
    val mode: Mode? = null,
    val progress: Int? = null,
    @SerializedName("alertDescr") val alertDescription: String? = null,
    val notification: IotNotification? = null
)
