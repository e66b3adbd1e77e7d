/*
 * Contract between a block screen and its presenter. The presenter drives the loader, error,
 * footer, background, placeholder and list on the view, and the view starts, stops and refreshes
 * it.
 */
package com.zensavo.cookeat.uiblock.block

import com.zensavo.modrecipes.ui.core.BasePresenter
import com.zensavo.modrecipes.ui.core.BaseView

interface BlockContract {

    interface View : BaseView<Presenter> {
        fun display(uis: List<BlockUi>)
        fun enableBackground()
        fun enableFooter()
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun hideBlocks()
        fun showPlaceholder()
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)
        fun stop()
        fun refresh()
    }
}
