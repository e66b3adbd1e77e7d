/*
 * Holds the latest cooking-status snapshot of a companion appliance in mutable fields, with -1 or
 * an empty string meaning nothing was reported. The raw speed and program strings are parsed into
 * companion enums on demand. Alarm actions are ignored, and the displayed time is always -1.
 */
package com.zensavo.cookeat.addons.companion.iot

import com.zensavo.cookeat.addons.companion.CompanionAppliance
import com.zensavo.cookeat.addons.iot.CktIotAppliance
import com.zensavo.cookeat.iot.beans.Mode
import com.zensavo.cookeat.iot.beans.Status
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance

class CompanionIotAppliance : CktIotAppliance, CompanionAppliance {

    var status: Status? = null
    var mode: Mode? = null
    var speed: String = ""
    var program: String = ""
    /**
     * Stays -1 when the status has no usable temperature parameter, including an empty value.
     */
    var temperature = -1
    /**
     * This is the remaining time from the latest status, or -1; getCompanionTime in the connection
     * holder returns it.
     */
    var duration = -1

    constructor(addonAppliance: AddonAppliance, topics: List<String> = emptyList(), thingName: String = "")
            : super(addonAppliance, topics, thingName)

    /**
     * A null mode counts as not manual.
     */
    override fun isInManualMode(): Boolean = mode == Mode.MANUAL
    override fun getTimeDisplayed(): Int = -1

    fun getMotorSpeed(): CompanionAppliance.CompanionMotorSpeed =
        CompanionAppliance.CompanionMotorSpeed.fromParsedStepValue(speed)

    fun getProgramSelection(): CompanionAppliance.Selection =
        CompanionAppliance.Selection.fromParsedStepIdDb(program)

    override fun onActionForAlarms(
        alarm1State: CompanionAppliance.CompanionAlarmState,
        timeAlarm1: Int,
        alarm2State: CompanionAppliance.CompanionAlarmState,
        timeAlarm2: Int,
        alarm3State: CompanionAppliance.CompanionAlarmState,
        timeAlarm3: Int,
        alarm4State: CompanionAppliance.CompanionAlarmState,
        timeAlarm4: Int,
        alarm5State: CompanionAppliance.CompanionAlarmState,
        timeAlarm5: Int
    ) = Unit

}
