/*
 * Body of attachPolicies, holding an OpenID token and a thing type.
 */
package com.zensavo.modiot.internal.entity

data class PoliciesRequest(
        val openIdToken: String,
        val thingType: String
)
