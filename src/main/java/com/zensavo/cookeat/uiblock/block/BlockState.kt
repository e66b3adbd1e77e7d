/*
 * Loading outcome of one block: pending, succeeded, failed, or empty with an optional UI.
 */
package com.zensavo.cookeat.uiblock.block

sealed class BlockState {
    object Pending : BlockState()
    data class Succeeded(val ui: BlockUi) : BlockState()
    data class Failed(val throwable: Throwable) : BlockState()
    data class Empty(val ui: BlockUi? = null) : BlockState()
}
