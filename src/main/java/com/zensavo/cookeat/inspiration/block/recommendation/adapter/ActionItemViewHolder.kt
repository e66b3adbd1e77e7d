/*
 * Binds an action tile. The item's message and link are string resource ids resolved through the
 * view's context, and its two images are drawable resource ids. A click reports the item together
 * with the position captured when bind ran.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem

class ActionItemViewHolder(container: View) : RecyclerView.ViewHolder(container) {

    private val tvMessage: TextView = container.findViewById(R.id.tv_recommendation_action_message) as TextView
    private val tvLink: TextView = container.findViewById(R.id.tv_recommendation_action_link) as TextView
    private val ivBackground: ImageView = container.findViewById(R.id.iv_recommendation_action_background) as ImageView
    private val ivForeground: ImageView = container.findViewById(R.id.iv_recommendation_action_foreground) as ImageView

    internal fun bind(item: RecommendationItem.ActionItem, position: Int, listener: RecommendationItemClickedListener) {
        tvMessage.text = itemView.context.getString(item.message)
        tvLink.text = itemView.context.getString(item.link)
        ivBackground.setImageResource(item.backgroundImage)
        ivForeground.setImageResource(item.foregroundImage)
        itemView.setOnClickListener { listener.onItemClicked(item, position) }
    }

}
