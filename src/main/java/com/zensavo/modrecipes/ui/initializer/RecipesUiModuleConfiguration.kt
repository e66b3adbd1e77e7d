/*
 * Groups eight UI listeners and services into one holder whose properties are read-only. Callers
 * pass them to the primary constructor directly, or fill a Builder inside the block given to the
 * companion build, which then calls the private constructor. Every Builder property is lateinit,
 * so all eight must be set before build runs.
 */
package com.zensavo.modrecipes.ui.initializer

import com.zensavo.modrecipes.ui.service.AddKitchenwareButtonListener
import com.zensavo.modrecipes.ui.service.NutritionalInformationListener
import com.zensavo.modrecipes.ui.service.RecipeContentService
import com.zensavo.modrecipes.ui.service.RecipeDetailCommentButtonListener
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService
import com.zensavo.modrecipes.ui.service.SbsWeighingButtonListener
import com.zensavo.modrecipes.ui.service.SearchWeighingButtonListener
import com.zensavo.modrecipes.ui.service.ShareRecipeListener

class RecipesUiModuleConfiguration(
    val recipeDetailCommentButtonListener: RecipeDetailCommentButtonListener,
    val shareRecipeListener: ShareRecipeListener,
    val sbsWeighingButtonListener: SbsWeighingButtonListener,
    val nutritionalInformationListener: NutritionalInformationListener,
    val addKitchenwareButtonListener: AddKitchenwareButtonListener,
    val recipesUserInformationService: RecipesUserInformationService,
    val searchWeighingButtonListener: SearchWeighingButtonListener,
    val recipesContentService: RecipeContentService
) {

    /**
     * Reads each Builder property in primary-constructor order; a lateinit property that was never
     * assigned throws UninitializedPropertyAccessException here, so a missing dependency fails at
     * build time.
     */
    private constructor(builder: Builder) : this(
        builder.recipeDetailCommentButtonListener,
        builder.shareRecipeListener,
        builder.sbsWeighingButtonListener,
        builder.nutritionalInformationListener,
        builder.addKitchenwareButtonListener,
        builder.recipesUserInformationService,
        builder.searchWeighingButtonListener,
        builder.recipesContentService
    )

    companion object {
        // apply runs the block against a fresh Builder, and build then creates the configuration
        // from it.
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        lateinit var recipeDetailCommentButtonListener: RecipeDetailCommentButtonListener
        lateinit var shareRecipeListener: ShareRecipeListener
        lateinit var sbsWeighingButtonListener: SbsWeighingButtonListener
        lateinit var nutritionalInformationListener: NutritionalInformationListener
        lateinit var addKitchenwareButtonListener: AddKitchenwareButtonListener
        lateinit var recipesUserInformationService: RecipesUserInformationService
        lateinit var searchWeighingButtonListener: SearchWeighingButtonListener
        lateinit var recipesContentService: RecipeContentService

        /**
         * The Builder is never reset, so calling build again gives another configuration holding
         * the same instances.
         */
        fun build() = RecipesUiModuleConfiguration(this)
    }
}
