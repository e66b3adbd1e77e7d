/*
 * Key, value and type of one operation parameter, all strings.
 */
package com.zensavo.cookeat.iot.beans

data class IotOperationParameter(
    val key: String,
    val value: String,
    val type: String
)
