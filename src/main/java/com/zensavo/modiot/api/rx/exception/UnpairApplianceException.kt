/*
 * Message-only subclass of Throwable directly, not of Exception.
 */
package com.zensavo.modiot.api.rx.exception

class UnpairApplianceException(message: String) : Throwable(message)
