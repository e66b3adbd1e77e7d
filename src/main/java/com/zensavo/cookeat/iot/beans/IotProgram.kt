/*
 * Program of an operation, identified by its key and name.
 */
package com.zensavo.cookeat.iot.beans

data class IotProgram(
    val key: String,
    val name: String
)
