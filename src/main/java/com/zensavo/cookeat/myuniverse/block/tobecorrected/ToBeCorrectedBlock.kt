/*
 * Loads the user's recipes that still need correcting and turns them into a stream of block
 * states: Pending is emitted first, then Empty or Succeeded, each wrapping a ToBeCorrectedBlockUi.
 * Each loaded recipe becomes an EDIT_RECIPE item, and one CREATE_RECIPE item is put after them, or
 * stands alone when nothing was loaded. Item clicks come back through an OnAdapterItemClick into
 * onItemClicked. That method builds an edit or create URL from the module configuration, using the
 * selected appliances and the user token, opens it with a view intent and then sends the matching
 * analytics event.
 */
package com.zensavo.cookeat.myuniverse.block.tobecorrected

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter.ToBeCorrectedBlockItemBean
import com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter.ToBeCorrectedBlockItemBean.TYPE
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.mycreations.block.data.MyCreationsService
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService

import io.reactivex.Observable

internal class ToBeCorrectedBlock(
    override val uniqueId: Int,
    private val myCreationsService: MyCreationsService,
    private val recipesApi: RecipesApi,
    private val recipesUserInformationService: RecipesUserInformationService
) : Block {

    /**
     * The first map copies the results into an ArrayList so the second map can append to it. For
     * example, two loaded recipes give [EDIT, EDIT, CREATE] wrapped in Succeeded, while zero give
     * [CREATE] wrapped in Empty.
     */
    override fun load(): Observable<BlockState> =
        myCreationsService.load(MyCreationsService.Type.MY_CREATION_TO_BE_CORRECTED)
            .map { list -> list.mapTo(ArrayList()) { notPublishableRecipe -> ToBeCorrectedBlockItemBean(TYPE.EDIT_RECIPE, notPublishableRecipe) } }
            .map { list ->
                val onAdapterItemClick = object : OnAdapterItemClick {
                    override fun onItemClick(context: Context, selectedObject: AbsAdapterModel) {
                        // The qualified this is needed because a bare this inside the anonymous
                        // object would refer to the listener itself.
                        this@ToBeCorrectedBlock.onItemClicked(context, selectedObject)
                    }
                }
                list.run {
                    if (isEmpty()) {
                        listOf(ToBeCorrectedBlockItemBean(TYPE.CREATE_RECIPE, null))
                            .let { ToBeCorrectedBlockUi(uniqueId, it, onAdapterItemClick) }
                            .let { BlockState.Empty(it) }
                    } else {
                        // This mutates the ArrayList from the first map, so the create item is
                        // always last.
                        add(ToBeCorrectedBlockItemBean(TYPE.CREATE_RECIPE, null))
                        ToBeCorrectedBlockUi(
                            uniqueId, this, onAdapterItemClick
                        ).let { BlockState.Succeeded(it) }
                    }
                }
            }
            .toObservable()
            .startWith(BlockState.Pending)

    @VisibleForTesting
    internal fun onItemClicked(context: Context, selectedObject: AbsAdapterModel) {
        val appliances = recipesApi.selectedAppliances
        val userToken = recipesUserInformationService.getUserToken()

        // Types are matched against the enum names as strings; any other type throws.
        when (selectedObject.type) {
            // An edit item with no recipe, fid or functionalId does nothing: no URL is opened and
            // no event is sent.
            TYPE.EDIT_RECIPE.name -> {
                (selectedObject as ToBeCorrectedBlockItemBean).recipe?.fid?.functionalId?.also {
                    val url = recipesApi.moduleConfiguration.getUgcEditRecipeUrl(
                        it, appliances, userToken
                    )

                    // The event is sent only after startActivity returns, so if no activity
                    // handles the URL, startActivity throws and no event is recorded.
                    openUrl(context, url)

                    AnalyticsUtils.sendEditRecipeEvent()
                }
            }

            TYPE.CREATE_RECIPE.name -> {
                val url =
                    recipesApi.moduleConfiguration.getUgcCreateRecipeUrl(appliances, userToken)

                openUrl(context, url)

                // The create event is recorded only once the create URL has been opened.
                AnalyticsUtils.sendCreateRecipeEvent()
            }

            else -> throw IllegalArgumentException("Unexpected item type: " + selectedObject.type)
        }
    }

    private fun openUrl(context: Context, url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)

            context.startActivity(this)
        }
    }
}
