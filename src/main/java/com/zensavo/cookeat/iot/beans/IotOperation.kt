/*
 * Operation in a CookingStatus: the program being run plus its parameters.
 */
package com.zensavo.cookeat.iot.beans

data class IotOperation(
    val program: IotProgram,
    val parameters: List<IotOperationParameter>
)
