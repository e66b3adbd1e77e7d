/*
 * Answers the recipes module's content requests from the content module's repository and turns its
 * asynchronous contents callback into the success or failure callbacks that module expects.
 * Nutritional information asks for explanation and PNNS-details contents in one call and needs one
 * of each. The appliance shop is found by loading every appliance-shop content and looking for one
 * that lists the appliance. A load error or a missing piece ends in onFailure.
 */
package com.zensavo.cookeat.recipes.uiservices

import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.ContentDataSource
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modrecipes.ui.service.RecipeContentApplianceShopCallback
import com.zensavo.modrecipes.ui.service.RecipeContentNutritionalInformationCallback
import com.zensavo.modrecipes.ui.service.RecipeContentService

/**
 * Cookeat implementation of the [RecipeContentService]: the recipe contents come from the content
 * module (explanation and PNNS details of a nutritional group, shop of an appliance).
 */
class CktRecipesContentService : RecipeContentService {

    /**
     * Needs both the explanation content and the PNNS details of the group, else fails.
     */
    override fun getContentNutritionalInformation(hierarchicalPnnsGroup: String?,
                                                  callback: RecipeContentNutritionalInformationCallback) {
        // Both types are asked for in one call, with the group passed along, and the result is
        // still checked type by type below.
        ContentApi.getInstance().contentsRepository.getContentsByTypes(
                listOf(ContentType.EXPLANATION, ContentType.PNNS_DETAILS), hierarchicalPnnsGroup,
                object : ContentDataSource.LoadContentsCallback {
                    override fun onContentsLoaded(contents: List<ContentObject>) {
                        // The explanation is matched by type only, while the PNNS details must
                        // also match the requested group; when several match, the first one wins.
                        val explanation = contents.firstOrNull { it.type == ContentObject.TYPE_EXPLANATION }
                        val pnnsDetails = contents.firstOrNull {
                            it.type == ContentObject.TYPE_PNNS_DETAILS && it.hierarchicalPnnsGroup == hierarchicalPnnsGroup
                        }
                        // If either piece is missing, for example when only an explanation comes
                        // back, the request fails rather than returning half the data.
                        if (explanation != null && pnnsDetails != null) {
                            // A null title or body becomes an empty string, so a found pair always
                            // reaches onSuccess.
                            callback.onSuccess(explanation.type, explanation.id, explanation.title.orEmpty(),
                                    explanation.body.orEmpty(), pnnsDetails.body.orEmpty())
                        } else {
                            callback.onFailure()
                        }
                    }

                    // Any load error is reported as a plain failure, and the throwable is dropped.
                    override fun onDataNotAvailable(throwable: Throwable?) {
                        callback.onFailure()
                    }
                })
    }

    /**
     * The buy online url is the external link of the shop content listing the appliance.
     */
    override fun getContentApplianceShopByApplianceId(applianceId: String,
                                                      callback: RecipeContentApplianceShopCallback) {
        // Loads every appliance-shop content, with null for both filters, and the appliance is
        // searched for here.
        ContentApi.getInstance().contentsRepository.getContentsByType(ContentType.APPLIANCESHOP, null, null,
                object : ContentDataSource.LoadContentsCallback {
                    override fun onContentsLoaded(contents: List<ContentObject>) {
                        // Picks the first content with an appliance entry whose val equals the id;
                        // a content with a null appliance list counts as listing nothing.
                        val buyOnlineUrl = contents
                                .firstOrNull { content -> content.appliances.orEmpty().any { it.`val` == applianceId } }
                                ?.externalLink
                        // No matching shop, or a shop whose link is null or empty, counts as a
                        // failure, so onSuccess never receives an empty url.
                        if (buyOnlineUrl.isNullOrEmpty()) callback.onFailure() else callback.onSuccess(buyOnlineUrl)
                    }

                    // Load errors are handled the same way as for the nutritional request.
                    override fun onDataNotAvailable(throwable: Throwable?) {
                        callback.onFailure()
                    }
                })
    }
}
