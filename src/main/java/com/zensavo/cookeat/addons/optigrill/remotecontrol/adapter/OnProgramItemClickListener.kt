/*
 * Callback a program row calls with its bean when the row or its image button is tapped.
 */
package com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter

interface OnProgramItemClickListener {
    fun onItemClick(selectedItem: OptiGrillProgramItemsBean)
}
