/*
 * A list section whose uniqueId is also its adapter view type and whose load() streams its states.
 */
package com.zensavo.cookeat.uiblock.block

import io.reactivex.Observable

interface Block {
    val uniqueId: Int
    fun load(): Observable<BlockState>
}
