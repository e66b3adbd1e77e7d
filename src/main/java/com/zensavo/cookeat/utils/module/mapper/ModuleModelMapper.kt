/*
 * Converts appliance-module user data into the recipes module's beans. User appliances become
 * recipe Appliance objects, each with a connection type chosen from its classification ids.
 * Catalogue kitchenware becomes recipe Kitchenware, kept only when its appliance group matches one
 * of the user's appliances, and marked selected when the user owns it. The private helpers keep no
 * state and serve the two public extension functions.
 */
package com.zensavo.cookeat.utils.module.mapper

import com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware
import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.ConnectionType
import com.zensavo.modrecipes.api.beans.RecipesApplianceCapacity
import com.zensavo.modrecipes.api.beans.get.RecipesMedia
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia
import io.realm.RealmList

/**
 * A null receiver yields null rather than an empty list; otherwise each user appliance maps to one
 * Appliance in the same order.
 */
fun List<UserAppliance>?.toRecipesAppliances(): MutableList<Appliance>? =
    this?.map { transformToRecipesAppliance(it) }?.toMutableList()

private fun transformToRecipesAppliance(userAppliance: UserAppliance): Appliance {
    val applianceModel = userAppliance.appliance
    val recipesAppliance = Appliance().apply {
        this.id = applianceModel.id
        this.groupId = applianceModel.applianceGroup.id
        this.domain = applianceModel.firstDomain
        this.name = applianceModel.name
        // The image URL comes only from the first media's thumbs; a null or empty media list, or a
        // null first entry, leaves imageUrl unset.
        applianceModel.medias?.run {
            if (this.size >= 1) {
                this[0]?.run {
                    imageUrl = this.thumbs
                }
            }
        }
        this.connectionType = extractConnectionType(applianceModel.classifications, applianceModel.isConnectable)
        // Capacity is copied only when the user picked one; otherwise selectedCapacity keeps its
        // default.
        userAppliance.selectedCapacity?.let { applianceCapacity ->
            this.selectedCapacity = RecipesApplianceCapacity()
                .setQuantity(applianceCapacity.quantity)
                .setUnit(applianceCapacity.unit)
        }
    }
    return recipesAppliance
}

/**
 * Classifications are scanned in list order and the first id matching a known pairing code
 * decides, e.g. [other, AC_PAIRING_BLE_SEB, AC_PAIRING_IOT_ROBART] gives BLE.
 */
private fun extractConnectionType(
        applianceClassification: RealmList<ApplianceClassification>?,
        isConnectable: Boolean
): ConnectionType? {
    applianceClassification?.run {
        this.forEach { classification ->
            classification.id?.run {
                when (this) {
                    "AC_PAIRING_IOT_ROBART" -> return ConnectionType.IOT
                    "AC_PAIRING_IOT_SCREENFULL" -> return ConnectionType.IOT
                    "AC_PAIRING_IOT_SCREENLESS" -> return ConnectionType.IOT
                    "AC_PAIRING_BLE_SEB" -> return ConnectionType.BLE
                    "AC_PAIRING_BLE_KRELL" -> return ConnectionType.BLE
                }
            }
        }
    }
    // With no recognised code, a connectable appliance falls back to BLE and any other gets no
    // connection type.
    return if (isConnectable) ConnectionType.BLE else null
}

fun List<Kitchenware>.toRecipesKitchenware(userKitchenwareList: List<UserKitchenware>, userAppliances: List<UserAppliance>): MutableList<com.zensavo.modrecipes.api.beans.Kitchenware> {
    // Duplicate group ids collapse, so two appliances of one group filter the same as one.
    val listApplianceGroupIdFromUserAppliances = HashSet<String?>()

    userAppliances.forEach {
        listApplianceGroupIdFromUserAppliances.add(it.appliance.applianceGroup.id)
    }

    val recipesKitchenwareList = mutableListOf<com.zensavo.modrecipes.api.beans.Kitchenware>()

    // With user groups {G1}, kitchenware in G1 is converted and kitchenware in G2 is dropped.
    forEach { kitchenware ->
        if (listApplianceGroupIdFromUserAppliances.contains(kitchenware.applianceGroup)) {
            val recipesKitchenware = com.zensavo.modrecipes.api.beans.Kitchenware()
            recipesKitchenware.key = kitchenware.key
            recipesKitchenware.applianceGroup = kitchenware.applianceGroup
            // isSelectable, and each media's isCover below, must be non-null or the !! throws.
            recipesKitchenware.isSelectable = kitchenware.isSelectable!!
            recipesKitchenware.name = kitchenware.translatedName

            val recipeRessourceMediaList = RealmList<RecipesResourceMedia>()
            kitchenware.medias.forEach {
                val media = RecipesResourceMedia()
                media.setIsCover(it.isCover!!)
                val resource = RecipesMedia()
                resource.setOriginal(it.media.original)
                resource.setThumbnail(it.media.thumbnail)
                media.setMedia(resource)
                recipeRessourceMediaList.add(media)
            }
            recipesKitchenware.setResourceMedias(recipeRessourceMediaList)

            // The kitchenware counts as selected only when the user has a matching entry, and only
            // then is its applianceId copied.
            val userKitchenware = getUserKitchenwareFromKitchenware(kitchenware, userKitchenwareList)
            val isSelected = userKitchenware != null
            recipesKitchenware.setSelected(isSelected)
            if (isSelected) {
                val idAppliance = userKitchenware?.applianceId
                recipesKitchenware.applianceId = idAppliance
            }
            recipesKitchenwareList.add(recipesKitchenware)
        }
    }

    return recipesKitchenwareList
}

/**
 * Returns the first entry whose kitchenwareId and applianceGroup equal the model's key and group,
 * ignoring case, or null; the model's applianceGroup must be non-null.
 */
private fun getUserKitchenwareFromKitchenware(model: Kitchenware, userKitchenwareList: List<UserKitchenware>): UserKitchenware? {
    userKitchenwareList.forEach {
        if (it.kitchenwareId.equals(model.key, true)
                && it.applianceGroup.equals(model.applianceGroup!!, true)) {
            return it
        }
    }
    return null
}
