/*
 * Supplies the My Creations blocks in display order: waiting validation, then to be corrected,
 * then published. All three share the same creations service and get ids 1 to 3. The other
 * dependencies go only to the blocks that take them.
 */
package com.zensavo.cookeat.myuniverse.provider

import com.zensavo.cookeat.myuniverse.block.published.PublishedBlock
import com.zensavo.cookeat.myuniverse.block.tobecorrected.ToBeCorrectedBlock
import com.zensavo.cookeat.myuniverse.block.waitingvalidation.WaitingValidationBlock
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockProvider
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.mycreations.block.data.MyCreationsService
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService

class MyCreationsProvider(private val onGoToActivityListener: OnGoToActivityListener,
                          private val myCreationsService: MyCreationsService,
                          private val recipesApi: RecipesApi,
                          private val recipesUserInformationService: RecipesUserInformationService) : BlockProvider {

    /**
     * The getter builds new block instances on each access, so reading blocks twice gives distinct
     * objects. The id 1 becomes WaitingValidationBlock's uniqueId, which its UI model reuses.
     */
    override val blocks: List<Block> get() = listOf(
            WaitingValidationBlock(1, myCreationsService),
            ToBeCorrectedBlock(2, myCreationsService, recipesApi, recipesUserInformationService),
            PublishedBlock(3, myCreationsService, onGoToActivityListener))
}
