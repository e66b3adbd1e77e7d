package com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter

import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program

/**
 * A program entry of the program list, with its selected and enabled state
 */
class OptiGrillProgramItemsBean(
    val program :  Program,
    var isSelected : Boolean = false,
    var isEnable : Boolean = true
)
