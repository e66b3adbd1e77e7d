package com.zensavo.cookeat.uiblock.block

/**
 * Every property below is computed once, when the object is built. For an empty list: finished and
 * hasNoUi are true, firstUis is empty and nextToShowIsFailed is false.
 */
class BlockStates(private val states: List<BlockState>) : List<BlockState> by states {
    /** Return true when there is no BlockState.Pending */
    val finished = states.none { it is BlockState.Pending }

    /** Return all BlockUi for BlockState.Succeeded or Empty before the first state that is neither */
    val firstUis = states.takeWhile { it is BlockState.Succeeded || it is BlockState.Empty }
        .mapNotNull { it.toUi() }

    /** Return true when we have a Failed state before the first Pending or the last state */
    val nextToShowIsFailed = states.takeWhile { state -> state !is BlockState.Pending }
        .any { it is BlockState.Failed }

    /** Return true when we have only BlockState.Empty */
    val hasNoUi = states.all { it is BlockState.Empty }

    /**
     * Pending and Failed carry no ui, so they map to null.
     */
    private fun BlockState.toUi() = when (this) {
        is BlockState.Empty -> this.ui
        is BlockState.Succeeded -> this.ui
        else -> null
    }
}
