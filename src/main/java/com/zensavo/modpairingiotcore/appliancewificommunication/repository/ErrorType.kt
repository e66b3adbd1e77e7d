/*
 * Pairs an error's type name with its integer code, compared by value.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.repository

data class ErrorType(val typeName: String, val errorCode: Int)
