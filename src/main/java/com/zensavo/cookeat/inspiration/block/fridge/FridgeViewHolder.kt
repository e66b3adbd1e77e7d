/*
 * Wraps the show-fridge button; listen sets its click listener and replaces any earlier one, so a
 * rebound, reused holder keeps a single listener.
 */
package com.zensavo.cookeat.inspiration.block.fridge

import android.view.View
import android.widget.Button
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class FridgeViewHolder(itemView: View) : BlockViewHolder(itemView) {
    private val button: Button = itemView.findViewById(R.id.bt_show_fridge)

    fun listen(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
    }
}
