/*
 * Provides the ingredients section of a recipe detail screen as a RecipeDetailBlock. getView
 * inflates an FLIngredients view. onRecipeLoaded stores the recipe's grouping, variant and
 * appliance group ids, then fills that view. The setters wire the view's buttons to outside
 * listeners. getView must run before configureView or any setter that touches mIngredientsView,
 * because that lateinit field is assigned only there. An optional WeighingStateCallback decides
 * which items are shown and whether the weighing button appears.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.ingredients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.modrecipes.api.RecipeDetailBlock
import com.zensavo.modrecipes.api.RecipeDetailBlock.TYPE
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.beans.get.RecipesSemanticState
import com.zensavo.modrecipes.ui.R
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.mapper.RecipeIngredientItemMapper
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view.FLIngredients
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view.RecipeIngredientItem

class IngredientsBlock : RecipeDetailBlock {

    private var mOnShoppingClickListener: OnShoppingClickListener? = null
    private var mWeighingStateCallback: WeighingStateCallback? = null
    internal lateinit var mIngredientsView: FLIngredients
    /**
     * The click lambdas read these ids when a click happens, not when the listener is set, so they
     * report the latest loaded recipe. They stay null until a recipe loads.
     */
    private var mRecipeGroupingId: String? = null
    private var mRecipeVariantId: String? = null
    private var mRecipeApplianceGroupId: String? = null

    fun interface OnShoppingClickListener {
        fun onAddToShoppingListClick(name: String, ingredients: List<RecipeIngredientItem>)
    }

    interface OnWeighingClickListener {
        fun onWeighingClick(recipeGroupingId: String?, recipeVariantId: String?)

        fun onWeighingIngredientClick(recipeGroupingId: String?, recipeVariantId: String?, ingredientId: String, isWeightible: Boolean)
    }

    fun interface OnNutritionalInformationClickListener {
        fun onNutritionalInformationClick(recipeVariantId: String?, applianceGroupId: String?)
    }

    override fun getType(): TYPE {
        return TYPE.INGREDIENTS
    }

    override fun getView(inflater: LayoutInflater, parentView: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_block_ingredients, parentView, false)
        // The cast throws ClassCastException if the layout's root is not an FLIngredients.
        mIngredientsView = view as FLIngredients
        return mIngredientsView
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onRecipeLoaded(recipe: RecipesRecipe?) {
        // A null recipe changes nothing, so the ids and view content from an earlier load stay in
        // place.
        if (recipe != null) {
            mRecipeGroupingId = recipe.groupingId.functionalId
            mRecipeVariantId = recipe.functionalId
            mRecipeApplianceGroupId = recipe.firstApplianceGroupKey
            configureView(recipe)
        }
    }

    override fun onRecipeLoadedError() {
        // After an error, weighing clicks report null grouping and variant ids until the next
        // successful load.
        mRecipeGroupingId = null
        mRecipeVariantId = null
    }

    override fun onRecipeStateChanged(recipeStarted: Boolean) {

    }

    fun setOnShoppingClickListener(onShoppingClickListener: OnShoppingClickListener) {
        mOnShoppingClickListener = onShoppingClickListener
    }

    fun setOnWeighingClickListener(onWeighingClickListener: OnWeighingClickListener?) {
        // Passing null removes both the weighing-button listener and the per-ingredient listener
        // from the view.
        if (onWeighingClickListener == null) {
            mIngredientsView.setOnWeighingClickListener(null)
            mIngredientsView.setOnIngredientClickListener(null)
        } else {
            mIngredientsView.setOnWeighingClickListener {
                onWeighingClickListener.onWeighingClick(mRecipeGroupingId, mRecipeVariantId)
            }
            mIngredientsView.setOnIngredientClickListener { ingredientId, isWeightible -> onWeighingClickListener.onWeighingIngredientClick(mRecipeGroupingId, mRecipeVariantId, ingredientId, isWeightible) }
        }
    }

    fun setOnNutritionalInformationListener(onNutritionalInformationListener: OnNutritionalInformationClickListener) {
        mIngredientsView.setOnNutritionalInformationClickListener { onNutritionalInformationListener.onNutritionalInformationClick(mRecipeVariantId, mRecipeApplianceGroupId) }
    }

    fun setWeighingStateCallback(weighingStateCallback: WeighingStateCallback) {
        mWeighingStateCallback = weighingStateCallback
    }

    internal fun configureView(recipe: RecipesRecipe) {
        // When a weighing callback is set, it supplies the items instead of mapping
        // recipe.ingredients directly. It therefore has to be set before a recipe loads to have an
        // effect.
        val ingredientItems: List<RecipeIngredientItem> = mWeighingStateCallback?.getIngredientItems(recipe)
                ?: RecipeIngredientItemMapper.from(recipe.ingredients)
        if (ingredientItems.isEmpty()) {
            mIngredientsView.visibility = View.GONE
        } else {
            mIngredientsView.visibility = View.VISIBLE
            mIngredientsView.setIngredients(ingredientItems)
            // The lambda captures this load's title and items, but reads mOnShoppingClickListener
            // at click time, so a listener set later still gets the click.
            mIngredientsView.setOnAddToShoppingListClickListener {
                mOnShoppingClickListener?.onAddToShoppingListClick(recipe.title, ingredientItems)
            }
        }

        // With no callback, the weighing button is hidden.
        val showWeighingButton = mWeighingStateCallback?.hasWeightibleIngredients(recipe)
                ?: false
        mIngredientsView.showWeighingButton(showWeighingButton)

        val detectedNutrition = recipe.detectedNutrition
        val semanticState = detectedNutrition?.semanticState
        val hierarchicalPnnsPortionsSize = recipe.nutrition.hierarchicalPnnsPortions.size
        // Example: state AVAILABLE with 0 portions hides the button. AVAILABLE with 2 portions
        // shows it, and so does any other state. A missing semantic state hides it.
        val canShowRepasBalance = (semanticState != null && (
                semanticState.state != RecipesSemanticState.STATE.AVAILABLE ||
                        hierarchicalPnnsPortionsSize != 0))
        mIngredientsView.showNutritionalInformationButton(canShowRepasBalance)
    }

    fun updateIngredientItem(ingredientItem: RecipeIngredientItem) {
        mIngredientsView.updateIngredient(ingredientItem)
    }

    /**
     * Lets the host replace the ingredient items and the weighing-button decision. Both methods
     * are called on every configureView.
     */
    interface WeighingStateCallback {
        fun getIngredientItems(recipe: RecipesRecipe): List<RecipeIngredientItem>

        fun hasWeightibleIngredients(recipe: RecipesRecipe): Boolean
    }
}
