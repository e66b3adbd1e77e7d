/*
 * Shows the waiting-recipe count in a single TextView, choosing singular or plural text.
 */
package com.zensavo.cookeat.myuniverse.block.waitingvalidation

import android.view.View
import android.widget.TextView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class WaitingValidationViewHolder(itemView: View) : BlockViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.tvWaitingValidation) as TextView

    fun bind(item: Int) {
        if (item == 1) {
            textView.setText(R.string.recipes_mycreations_awaiting_validation_singular)
        } else if (item >= 2) {
            textView.text = itemView.context.getString(R.string.recipes_mycreations_awaiting_validation_plural, item)
        }
    }
}
