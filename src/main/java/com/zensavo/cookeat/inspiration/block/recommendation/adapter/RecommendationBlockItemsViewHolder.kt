/*
 * Fills a recipe tile. It sets a banner with a title resource chosen by the adapter and a one- or
 * multi-appliance state, plus the cover image, name, formatted duration, rating label and a brand
 * line. The brand line shows the creator with a tinted avatar for user-generated recipes,
 * otherwise the brand name and thumbnail, otherwise nothing. recycle cancels the image loads that
 * bind starts.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.recommendation.widget.BannerWidget
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modrecipes.api.RecipesHelper
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem
import com.zensavo.modrecipes.api.utils.RecipesUtils

/**
 * title is a string resource id fixed for the holder's life, so recommendation and suggestion
 * tiles use separate holders.
 */
class RecommendationBlockItemsViewHolder(container: View, private val title: Int, private val showApplianceLogo: Boolean) : RecyclerView.ViewHolder(container) {

    private val ivImage: ImageView = container.findViewById(R.id.iv_recommendation_recipe_image) as ImageView
    private val tvTitle: TextView = container.findViewById(R.id.tv_recommendation_recipe_name) as TextView
    private val tvDuration: TextView = container.findViewById(R.id.tv_recommendation_recipe_duration) as TextView
    private val tvRating: TextView = container.findViewById(R.id.tv_recommendation_recipe_rating) as TextView
    private val ivBrand: ImageView = container.findViewById(R.id.iv_recommendation_recipe_brand) as ImageView
    private val tvBrand: TextView = container.findViewById(R.id.tv_recommendation_recipe_brand) as TextView
    private val banner: BannerWidget = container.findViewById(R.id.sb_recommendation_banner) as BannerWidget

    internal fun bind(item: RecommendationItem.RecipeItem, position: Int, listener: RecommendationItemClickedListener) {
        val context = itemView.context

        banner.setBannerTitleText(title)
        banner.setMultiApplianceState(if (showApplianceLogo) BannerWidget.ApplianceState.MULTI_APPLIANCE else BannerWidget.ApplianceState.ONE_APPLIANCE)
        // The cover loads at QUARTER resolution, while the brand thumbnail below uses LOW.
        GSImageLoaderManager.getInstance().loadImage(context, ivImage, item.coverUrl, Resolution.ResolutionType.QUARTER)
        tvTitle.text = item.title
        tvDuration.text = RecipesUtils.formatDuration(context, item.totalTime)
        tvRating.text = RecipesHelper.getRateLabel(item.rating)
        // A recycled holder may still have the brand views hidden from a previous item
        tvBrand.visibility = View.VISIBLE
        ivBrand.visibility = View.VISIBLE
        // The UGC check comes first, so a user recipe shows its creator even when it also has a
        // brandName.
        if (item.isUGCRecipe) {
            tvBrand.text = item.creator
            ivBrand.setImageDrawable(CharteUtils.getTintedDrawable(ivBrand.context, R.drawable.ic_avatar, R.attr.gs_accent_color_main))
        } else if (item.brandName != null) {
            tvBrand.text = item.brandName
            // With a brand name but no thumbnail URL, no image load is started for ivBrand.
            item.brandThumbnailUrl?.let {
                GSImageLoaderManager.getInstance().loadImage(context, ivBrand, it, Resolution.ResolutionType.LOW)
            }
        } else {
            tvBrand.visibility = View.GONE
            ivBrand.visibility = View.GONE
        }
        // The click reports the position captured at bind time.
        itemView.setOnClickListener { listener.onItemClicked(item, position) }
    }

    /**
     * Called from the adapter's onViewRecycled; cancels both image loads that bind may have
     * started for this view.
     */
    internal fun recycle() {
        val instance = GSImageLoaderManager.getInstance()
        instance.cancelLoad(ivImage)
        instance.cancelLoad(ivBrand)
    }

}
