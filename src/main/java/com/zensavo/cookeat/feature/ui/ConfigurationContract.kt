/*
 * Pairs the configuration screen's view and presenter: the view only displays an item list, while
 * the presenter handles value changes and resets.
 */
package com.zensavo.cookeat.feature.ui

import com.zensavo.cookeat.base.BasePresenter
import com.zensavo.cookeat.base.BaseView
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem

interface ConfigurationContract {

    interface View : BaseView<Presenter> {
        fun showConfigurableItems(itemViews: List<ConfigurableItem>)
    }

    interface Presenter : BasePresenter {

        fun onConfigurationChanged(configurableItem: ConfigurableItem, newValue: String)

        fun onResetConfigurationClick()
    }
}
