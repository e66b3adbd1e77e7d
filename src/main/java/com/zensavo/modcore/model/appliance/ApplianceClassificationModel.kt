/*
 * Contract for objects with a mutable required id and a nullable name and typeId.
 */
package com.zensavo.modcore.model.appliance

interface ApplianceClassificationModel {

    var id: String

    var name: String?

    var typeId: String?
}
