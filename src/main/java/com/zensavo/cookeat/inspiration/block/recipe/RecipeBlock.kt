/*
 * Loads a recipe block from RecipeBlockService, turns the result into a RecipeBlockUi and routes
 * tile clicks to navigation and analytics. load picks the user-generated path or the brand path,
 * and both store the loaded list in items, which later gives a clicked tile its position for the
 * click event. The user-generated path appends a create-recipe tile and opens a URL when it is
 * clicked, while the brand path only handles recipe tiles.
 */
package com.zensavo.cookeat.inspiration.block.recipe

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zensavo.cookeat.R
import com.zensavo.cookeat.analytics.CookeatEventCollector
import com.zensavo.cookeat.inspiration.block.recipe.adapter.RecipesBlockItemsBean
import com.zensavo.cookeat.inspiration.block.recipe.analytics.TileRecipeHomeButtonEvent
import com.zensavo.cookeat.inspiration.block.recipe.analytics.TileUgcHomeButtonEvent
import com.zensavo.cookeat.inspiration.block.recipe.data.RecipeBlockService
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.cookeat.uiblock.block.mapToSucceeded
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.CreateRecipeAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Action value sent with every recipe tile click event, on both paths.
 */
private val tileRecipeButtonEventAction = TileRecipeHomeButtonEvent.ParamActionValue.BRAND

class RecipeBlock constructor(
        override val uniqueId: Int,
        internal val loadUgcRecipes: Boolean,
        private val recipeBlockService: RecipeBlockService,
        private val onGoToActivityListener: OnGoToActivityListener) : Block {

    /**
     * Last loaded list, including the create-recipe tile on the user-generated path; while it is
     * null, no click event is sent.
     */
    private var items: List<AbsAdapterModel>? = null

    /**
     * Emits Pending first, then the state from the chosen path; an error on either path ends as
     * Empty, so subscribers never receive an error.
     */
    override fun load(): Observable<BlockState> {
        val recipes: Observable<BlockState>

        if(loadUgcRecipes){
            // Fall back to brand recipes when the UGC recipes cannot be loaded
            recipes = loadUgcRecipes()
                    .onErrorResumeNext(Function<Throwable,ObservableSource<out BlockState>> {
                        loadBrandRecipes()
                    })
                    .onErrorReturnItem(BlockState.Empty())
                    .startWith(BlockState.Pending)
        } else {
            recipes = loadBrandRecipes()
                    .onErrorReturnItem(BlockState.Empty())
                    .startWith(BlockState.Pending)
        }

        return recipes
    }

    /**
     * Adds a create-recipe tile after the service's recipes, e.g. two recipes give a three-item
     * list with the creation tile last.
     */
    private fun loadUgcRecipes() = recipeBlockService.load(0, 1, true)
            .map { items ->
                val finalList = arrayListOf<AbsAdapterModel>()
                finalList.addAll(items)
                finalList.add(CreateRecipeAdapterModel(R.layout.item_recipes_create_ugc_recipe, null))
                finalList.toList()
            }
            .doOnSuccess { items = it }
            .mapToSucceeded {
                // Both handlers run on every click and each checks the item type, so only the
                // matching one acts; context and item must be non-null or the !! throws.
                val onItemClickListener: (Context?, AbsAdapterModel?) -> Unit = { context, item ->
                    handleClicksOnRecipes(item)
                    handleClicksOnRecipeCreation(context!!, item!!)
                }
                RecipeBlockUi(uniqueId, R.string.common_inspiration_ugc_title, it, OnAdapterItemClick(onItemClickListener))
            }.toObservable()

    private fun loadBrandRecipes() = recipeBlockService.load(3, 3, false)
        .doOnSuccess { items = it }
        .mapToSucceeded {
            // Brand tiles only lead to recipe details, and the context is ignored.
            val onItemClickListener: (Context?, AbsAdapterModel?) -> Unit = { _, item ->
                handleClicksOnRecipes(item)
            }
            RecipeBlockUi(uniqueId, R.string.common_inspiration_brand_title, it, OnAdapterItemClick(onItemClickListener))
        }.toObservable()

    /**
     * Item must be non-null. The reported position is 1-based, e.g. the first tile gives indexOf 0
     * and position 1, while an item missing from items gives -1 and thus 0.
     */
    internal fun handleClicksOnRecipes(item: AbsAdapterModel?) {
        if ("RECIPE" == item!!.type) {
            gotoRecipe(item)
            items?.let{sendClickOnTileRecipeEventToEventCollector(it.indexOf(item))}
        }
    }

    internal fun handleClicksOnRecipeCreation(context: Context, item: AbsAdapterModel){
        if ("CREATE_RECIPE" == item.type) {
            gotoRecipeCreation(context)
            items?.let{sendClickOnTileUgcEventToEventCollector()}
        }
    }

    /**
     * A RECIPE item must be a RecipesBlockItemsBean or the cast throws; its ids and domain key
     * become the navigation parameters for the recipe detail screen.
     */
    private fun gotoRecipe(item: AbsAdapterModel) {
        val pRecipe = (item as RecipesBlockItemsBean).recipe
        onGoToActivityListener.onGoToActivityRequested(RecipeNavigationDictionary.RecipeDetailPath.TAG,
                NavigationParameter("topRecipeId", pRecipe.groupingId.functionalId),
                NavigationParameter("variantId", pRecipe.fid.functionalId),
                NavigationParameter("EXTRA_DOMAIN", pRecipe.domain.key))
    }

    /**
     * Opens the URL built by the service with a generic view intent, leaving the choice of app to
     * the system.
     */
    private fun gotoRecipeCreation(context: Context) {
        val urlToCreateRecipe = recipeBlockService.buildUrlToCreateRecipe()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(urlToCreateRecipe)
        context.startActivity(intent)
    }

    /**
     * Nothing is sent when the collector instance is null.
     */
    private fun sendClickOnTileRecipeEventToEventCollector(itemIndex: Int) {
        val eventCollector = CookeatEventCollector.getInstance()

        eventCollector?.let {
            it.collectEvent(TileRecipeHomeButtonEvent(tileRecipeButtonEventAction, itemIndex + 1))
        }
    }

    private fun sendClickOnTileUgcEventToEventCollector(){
        val eventCollector = CookeatEventCollector.getInstance()

        eventCollector?.let {
            val event = TileUgcHomeButtonEvent()

            event.setTileUgcAction("home_create_recipe")
            it.collectEvent(event)
        }
    }
}
