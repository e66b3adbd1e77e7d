/*
 * Wraps a RecipesRecipe as a list model whose TYPE picks both the layout handed to AbsAdapterModel
 * and the type string the adapter switches on. Its hooks create, fill and recycle a
 * ToBeCorrectedBlockItemViewHolder.
 */
package com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel

class ToBeCorrectedBlockItemBean(type: TYPE, var recipe: RecipesRecipe?) : AbsAdapterModel(type.layoutId, null) {

    enum class TYPE(@LayoutRes val layoutId: Int) {
        EDIT_RECIPE(R.layout.item_creations_to_be_corrected), CREATE_RECIPE(R.layout.item_creations_create_ugc_recipe)
    }

    /**
     * The enum name becomes mType so it can be matched against TYPE names later.
     */
    init {
        mType = type.name
    }

    /**
     * The inflated layout root must be a CardView, or this cast throws.
     */
    override fun initViewHolder(view: View): ToBeCorrectedBlockItemViewHolder {
        return ToBeCorrectedBlockItemViewHolder(view as CardView)
    }

    override fun configureViewHolder(vh: RecyclerView.ViewHolder?) {
        (vh as ToBeCorrectedBlockItemViewHolder).bind(this, clickListener)
    }

    override fun onViewHolderRecycled(vh: RecyclerView.ViewHolder?) {
        (vh as ToBeCorrectedBlockItemViewHolder).recycle()
    }
}
