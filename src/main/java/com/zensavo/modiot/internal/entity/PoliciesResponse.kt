/*
 * Result of attachPolicies, holding a policy name and a principal id.
 */
package com.zensavo.modiot.internal.entity

data class PoliciesResponse(
        val policyName: String,
        val principalId: String
)
