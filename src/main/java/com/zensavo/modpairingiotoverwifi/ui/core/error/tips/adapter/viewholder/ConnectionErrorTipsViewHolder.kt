/*
 * Holds the image and text views of one tip row and fills them from a bean in bind.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean

internal class ConnectionErrorTipsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once, at construction. The !! makes a layout that lacks either id
     * fail here rather than later in bind.
     */
    private val instruction = view.findViewById<AppCompatTextView>(R.id.instruction)!!
    private val image = view.findViewById<AppCompatImageView>(R.id.image)!!

    fun bind(element: ConnectionErrorTipsAdapterBean) {
        image.setImageResource(element.imageResId)
        instruction.text = element.instruction
    }
}
