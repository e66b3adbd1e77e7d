/*
 * Declares a mutable appliance description: key, name, functional id, thing type and two
 * string-to-resource-id maps.
 */
package com.zensavo.modpairingiotcore.appliance

interface ApplianceInterface {
    var applianceKey: String
    var applianceName: String
    var functionalId: String
    var animationResourceIdDictionary: Map<String, Int>
    var imageResourceIdDictionary: Map<String, Int>
    var thingType: String
}
