/*
 * Callback a configuration row invokes with the item that was tapped.
 */
package com.zensavo.cookeat.feature.ui

import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem

interface OnConfigurableItemClickListener {
    fun onConfigurableItemClick(configurableItem: ConfigurableItem)
}
