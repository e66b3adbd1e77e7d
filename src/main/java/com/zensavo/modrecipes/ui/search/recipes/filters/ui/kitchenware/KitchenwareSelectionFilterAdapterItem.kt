package com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware

/**
 * Kitchenware entry of the kitchenware selection filter.
 *
 * @property externalKey: Key of the kitchenware.
 * @property translatedName: Name of the kitchenware.
 * @property isSelected: Has the kitchenware been selected by the user.
 */
class KitchenwareSelectionFilterAdapterItem(
        val externalKey: String,
        val translatedName: String,
        val imageUrl: String?,
        var isSelected: Boolean = false
)
