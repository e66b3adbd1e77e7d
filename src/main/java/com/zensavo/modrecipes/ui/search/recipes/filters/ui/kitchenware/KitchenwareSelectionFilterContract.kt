/*
 * Defines the MVP pair for the kitchenware selection filter: the view receives the items and the
 * "my kitchenware" flag, and can finish itself.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware

import com.zensavo.modrecipes.ui.core.BasePresenter
import com.zensavo.modrecipes.ui.core.BaseView

/**
 * Kitchenware selection filter contract between the mvp parts.
 */
interface KitchenwareSelectionFilterContract {

    interface View : BaseView<Presenter> {
        fun displayKitchenware(items: List<KitchenwareSelectionFilterAdapterItem>, isMyKitchenwareFilterSelected: Boolean)

        fun finish()
    }

    interface Presenter : BasePresenter {
        override fun start()

        /**
         * Receives the same list-and-flag shape that displayKitchenware uses, with isSelected on
         * each item carrying the user's choices.
         */
        fun validateKitchenwareFilters(items: List<KitchenwareSelectionFilterAdapterItem>, isMyKitchenwareFilterSelected: Boolean)
    }
}
