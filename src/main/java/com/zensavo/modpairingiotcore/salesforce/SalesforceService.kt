package com.zensavo.modpairingiotcore.salesforce

import com.zensavo.modpairingiotcore.salesforce.service.UserServiceInterface

/**
 * Class holding the configuration used to reach Salesforce.
 */
class SalesforceService : SalesforceInterface {
    /**
     * Each property throws UninitializedPropertyAccessException if read before being assigned.
     */
    override lateinit var baseUrl: String
    override lateinit var accountId: String
    override lateinit var userServiceInterface: UserServiceInterface
}
