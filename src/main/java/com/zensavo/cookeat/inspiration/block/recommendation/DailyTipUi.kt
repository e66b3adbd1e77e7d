/*
 * Block entry for a daily tip: it inflates the daily tip layout into a DailyTipViewHolder and
 * binds the stored DailyTip to it.
 */
package com.zensavo.cookeat.inspiration.block.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.recommendation.data.DailyTip
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class DailyTipUi(override val uniqueId: Int, private val dailyTip: DailyTip) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_inspiration_daily_tip,
                parent, false)
        return DailyTipViewHolder(view)
    }

    /**
     * The cast needs a holder made by createViewHolder; any other BlockViewHolder throws
     * ClassCastException.
     */
    override fun bind(holder: BlockViewHolder) {
        (holder as DailyTipViewHolder).bind(dailyTip)
    }
}
