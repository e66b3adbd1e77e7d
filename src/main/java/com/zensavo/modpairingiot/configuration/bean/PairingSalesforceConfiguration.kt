/*
 * Pairs an accountId with a UserServiceInterface; data class equality checks both, the service
 * through its own equals.
 */
package com.zensavo.modpairingiot.configuration.bean

import com.zensavo.modpairingiotcore.salesforce.service.UserServiceInterface

data class PairingSalesforceConfiguration(val accountId: String, val userServiceInterface: UserServiceInterface)
