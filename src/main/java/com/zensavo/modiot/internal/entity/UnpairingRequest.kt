/*
 * Carries an OpenID token as the body of an unpairing request.
 */
package com.zensavo.modiot.internal.entity

data class UnpairingRequest(val openIdToken: String)
