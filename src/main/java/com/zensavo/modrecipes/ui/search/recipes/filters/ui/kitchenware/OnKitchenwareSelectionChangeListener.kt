package com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware

/**
 * Notified when the number of selected kitchenware changes.
 */
interface OnKitchenwareSelectionChangeListener {
    /**
     * Receives the new total count, not which items changed.
     */
    fun onKitchenwareSelectionChange(selectedKitchenwareCount: Int)
}
