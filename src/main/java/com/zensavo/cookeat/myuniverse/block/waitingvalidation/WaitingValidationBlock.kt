/*
 * Turns the recipes awaiting moderation into a block state stream. Pending is emitted first, then
 * an Empty or Succeeded state for each result of the service. A Succeeded state carries a UI model
 * that holds only the recipe count.
 */
package com.zensavo.cookeat.myuniverse.block.waitingvalidation

import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.modrecipes.api.mycreations.block.data.MyCreationsService
import io.reactivex.Observable

class WaitingValidationBlock(override val uniqueId: Int,
                             private val myCreationsService: MyCreationsService) : Block {

    override fun load(): Observable<BlockState> = myCreationsService
            .load(MyCreationsService.Type.MY_CREATIONS_WAITING_FOR_MODERATION)
            .map { recipes ->
                val state = if (recipes.isEmpty()) {
                    // An empty list yields Empty, so no UI model with a count of 0 is built here.
                    BlockState.Empty()
                } else {
                    BlockState.Succeeded(WaitingValidationBlockUi(uniqueId, recipes.size))
                }
                state as BlockState // Forces the map result to be of type BlockState
            }
            .toObservable()
            .startWith(BlockState.Pending)
}
