/*
 * Loads the user's published creations and turns them into block states for display.
 */
package com.zensavo.cookeat.myuniverse.block.published

import com.zensavo.cookeat.R
import com.zensavo.cookeat.myuniverse.block.published.adapter.CreationsBlockItemBean
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.modrecipes.api.mycreations.block.data.MyCreationsService
import io.reactivex.Observable

/**
 * Block showing the recipes published by the user.
 */
class PublishedBlock(override val uniqueId: Int,
                     private val myCreationsService: MyCreationsService,
                     private val onGoToActivityListener: OnGoToActivityListener)
    : Block {
    override fun load(): Observable<BlockState> {
        // Each loaded recipe is wrapped in a recipe-tile bean with a null second argument, keeping
        // the list order.
        return myCreationsService.load(MyCreationsService.Type.MY_CREATIONS_PUBLISHED)
                .map {
                    it.map {
                        CreationsBlockItemBean(R.layout.view_recipe_tile, null, it)
                    }
                }
                .map {
                    when {
                        // An empty list still builds a UI, with no items, but reports it as Empty
                        // rather than Succeeded.
                        it.isEmpty() -> {BlockState.Empty(PublishedBlockUi(uniqueId, it, onGoToActivityListener))}
                        else -> {BlockState.Succeeded(PublishedBlockUi(uniqueId, it, onGoToActivityListener))}
                    }
                }
                .toObservable()
                .startWith(BlockState.Pending)
    }
}
