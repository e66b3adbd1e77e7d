/*
 * Supplies a brand block whose state stream emits Pending, then Succeeded wrapping a BrandBlockUi
 * built from the same id and brand key, then completes.
 */
package com.zensavo.cookeat.inspiration.block.brand

import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import io.reactivex.Observable

class BrandBlock(override val uniqueId: Int, private val brandKey: String) : Block {

    override fun load(): Observable<BlockState> {
        return Observable.just(BrandBlockUi(uniqueId, brandKey))
                .map<BlockState>(BlockState::Succeeded)
                .startWith(BlockState.Pending)
    }
}
