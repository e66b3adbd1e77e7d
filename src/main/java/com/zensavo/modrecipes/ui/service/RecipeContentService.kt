/*
 * Declares lookups of recipe content that report their result through callbacks: nutritional
 * information for an optional group, and appliance shop content by appliance id.
 */
package com.zensavo.modrecipes.ui.service

/**
 * Service used to fetch recipe related content
 */
interface RecipeContentService {

    fun getContentNutritionalInformation(hierarchicalPnnsGroup: String?,
                                         callback: RecipeContentNutritionalInformationCallback)

    fun getContentApplianceShopByApplianceId(applianceId: String,
                                             callback: RecipeContentApplianceShopCallback)
}
