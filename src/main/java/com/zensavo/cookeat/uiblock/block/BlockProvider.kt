/*
 * Supplies the blocks that a BlockPresenter loads and displays.
 */
package com.zensavo.cookeat.uiblock.block

interface BlockProvider {
    val blocks: List<Block>
}
