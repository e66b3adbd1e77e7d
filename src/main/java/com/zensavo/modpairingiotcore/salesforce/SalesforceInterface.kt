package com.zensavo.modpairingiotcore.salesforce

import com.zensavo.modpairingiotcore.salesforce.service.UserServiceInterface

/**
 * Interface holding the configuration used to reach Salesforce.
 */
interface SalesforceInterface {

    /**
     * Base url of the service.
     */
    var baseUrl: String

    /**
     * Account id of the user.
     */
    var accountId: String

    /**
     * Service used to retrieve user's tokens.
     */
    var userServiceInterface: UserServiceInterface
}
