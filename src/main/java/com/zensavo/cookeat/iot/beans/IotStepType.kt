/*
 * Immutable key and name pair that identifies a kind of step.
 */
package com.zensavo.cookeat.iot.beans

data class IotStepType(val key: String, val name: String)
