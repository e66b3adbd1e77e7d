/*
 * Carries the nickname and hour needed for the welcome title and passes them to a TitleViewHolder
 * inflated from the title layout.
 */
package com.zensavo.cookeat.inspiration.block.title

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class TitleBlockUi(
        override val uniqueId: Int,
        private val userName: String?,
        private val hourOfDay: Int
) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder =
            TitleViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_inspiration_reco_title, parent, false)
            )

    /**
     * The cast is unchecked, so only a holder created by this class may be passed; any other
     * BlockViewHolder type throws ClassCastException.
     */
    override fun bind(holder: BlockViewHolder) {
        (holder as TitleViewHolder).bind(userName, hourOfDay)
    }
}
