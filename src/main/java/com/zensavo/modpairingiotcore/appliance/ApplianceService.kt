/*
 * Implements the appliance contract with plain backing fields; reading any lateinit property
 * before assigning it throws UninitializedPropertyAccessException.
 */
package com.zensavo.modpairingiotcore.appliance

class ApplianceService : ApplianceInterface {
    override lateinit var applianceKey: String
    override lateinit var applianceName: String
    /**
     * Unlike the others, this starts as an empty string and is readable unset.
     */
    override var functionalId: String = ""
    override lateinit var animationResourceIdDictionary: Map<String, Int>
    override lateinit var imageResourceIdDictionary: Map<String, Int>
    override lateinit var thingType: String
}
