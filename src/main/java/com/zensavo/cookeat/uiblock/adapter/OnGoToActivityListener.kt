/*
 * Callback for asking to open the screen named by a tag, with navigation parameters.
 */
package com.zensavo.cookeat.uiblock.adapter

import com.zensavo.modnavigation.bean.NavigationParameter

interface OnGoToActivityListener {
    fun onGoToActivityRequested(tag: String, vararg parameters: NavigationParameter)
}
