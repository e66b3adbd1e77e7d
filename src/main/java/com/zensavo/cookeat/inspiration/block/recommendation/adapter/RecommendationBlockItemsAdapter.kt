/*
 * Adapts a list of RecommendationItem values to tiles in the horizontal recommendation list.
 * setItems replaces the list, tile size and click listener, then redraws everything.
 * getItemViewType maps each item's subtype to a layout, onCreateViewHolder builds a holder sized
 * for that type, and onBindViewHolder fills it. Recipe holders cancel their image loads when
 * RecyclerView recycles them.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.utils.setDimension
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem

private const val TYPE_GALLERY_RECIPE = 0
private const val TYPE_SUGGESTION_RECIPE = 1
private const val TYPE_OPTIN = 2
private const val TYPE_ACTION = 3
private const val TYPE_DEFAULT = -1

class RecommendationBlockItemsAdapter(private val showApplianceLogo: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<RecommendationItem> = listOf()
    /**
     * Side length applied to each new tile; stays -1 until the first setItems call.
     */
    private var tileSize: Int = -1
    /**
     * Must be set by setItems before any tile is bound, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: RecommendationItemClickedListener

    fun setItems(items: List<RecommendationItem>, tileWidth: Int, listener: RecommendationItemClickedListener) {
        this.items = items
        this.listener = listener
        tileSize = tileWidth
        notifyDataSetChanged()
    }

    /**
     * Both recipe types share one layout and differ only in the banner title resource handed to
     * the holder. The tile size is applied only here, at creation, so a later tileWidth does not
     * reach holders that RecyclerView reuses.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GALLERY_RECIPE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_list_recommendation_block, viewGroup, false)
                view.setDimension(tileSize, tileSize)
                RecommendationBlockItemsViewHolder(view, R.string.common_inspiration_recommendation_title, showApplianceLogo)
            }
            TYPE_SUGGESTION_RECIPE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_list_recommendation_block, viewGroup, false)
                view.setDimension(tileSize, tileSize)
                RecommendationBlockItemsViewHolder(view, R.string.common_inspiration_suggestion_title, showApplianceLogo)
            }
            TYPE_ACTION -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_list_recommendation_action, viewGroup, false)
                view.setDimension(tileSize, tileSize)
                ActionItemViewHolder(view)
            }
            else -> {
                // TYPE_OPTIN and TYPE_DEFAULT both land here and get the info layout.
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_list_recommendation_info, viewGroup, false)
                view.setDimension(tileSize, tileSize)
                RecommendationLastOptInViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Only the listed subtypes have their own type; any other RecommendationItem gets
        // TYPE_DEFAULT.
        return when (items[position]) {
            is RecommendationItem.RecipeItem.GalleryRecipeItem -> TYPE_GALLERY_RECIPE
            is RecommendationItem.RecipeItem.SuggestionRecipeItem -> TYPE_SUGGESTION_RECIPE
            is RecommendationItem.GalleryInfoItem -> TYPE_OPTIN
            is RecommendationItem.ActionItem -> TYPE_ACTION
            else -> TYPE_DEFAULT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the item, and each branch checks the holder class before
        // casting, so a mismatched pair is skipped rather than bound. TYPE_DEFAULT items get no
        // bind call.
        when (getItemViewType(position)) {
            TYPE_GALLERY_RECIPE, TYPE_SUGGESTION_RECIPE -> if (holder is RecommendationBlockItemsViewHolder) {
                holder.bind(items[position] as RecommendationItem.RecipeItem, position, listener)
            }
            TYPE_OPTIN -> if (holder is RecommendationLastOptInViewHolder) {
                holder.bind()
            }
            TYPE_ACTION -> if (holder is ActionItemViewHolder) {
                holder.bind(items[position] as RecommendationItem.ActionItem, position, listener)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only RecommendationBlockItemsViewHolder gets recycle(), which cancels its cover and
        // brand image loads.
        if (holder is RecommendationBlockItemsViewHolder) {
            holder.recycle()
        }
    }

}
