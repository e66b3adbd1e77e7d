/*
 * A RecyclerView row holder that finds its title TextView once and, on each bind, fills it from a
 * fixed string resource.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R

class RecommendationLastOptInViewHolder(container: View) : RecyclerView.ViewHolder(container) {

    private val tvTitle: TextView = container.findViewById(R.id.tv_recommendation_last_opt_in_title)

    internal fun bind() {
        // Takes no data, so every bind writes the same text, resolved through the item view's
        // context.
        tvTitle.text = itemView.context.getString(R.string.common_inspiration_recommendation_optin_highlight_info_title)
    }
}
