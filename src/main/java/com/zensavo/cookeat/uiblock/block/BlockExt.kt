/*
 * Turns a single result into a Succeeded state wrapping the UI built from it.
 */
package com.zensavo.cookeat.uiblock.block

import io.reactivex.Single

fun <T, UI : BlockUi> Single<T>.mapToSucceeded(block: (T) -> UI): Single<BlockState> =
        map<BlockState> { BlockState.Succeeded(block(it)) }
