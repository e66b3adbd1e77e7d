/*
 * Immutable holder for one recipe step: id, position index and step type.
 */
package com.zensavo.cookeat.iot.beans

data class IotStep(val functionalId: String, val stepIndex: Int, val type: IotStepType)
