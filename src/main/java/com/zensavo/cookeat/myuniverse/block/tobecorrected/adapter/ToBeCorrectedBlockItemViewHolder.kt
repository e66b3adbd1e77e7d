/*
 * Fills a recipe card and wires its click. bind sends EDIT_RECIPE items to bindEditRecipeItem,
 * which finds the title and background views, sets the title and starts a cover-image load;
 * recycle cancels that load. The image view field is shared by loadImage and cancelImageLoading,
 * so both do nothing until an edit-recipe bind has found it.
 */
package com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.core.MediaInformations
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick

class ToBeCorrectedBlockItemViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    private var ivRecipeBackgroundImage: AppCompatImageView? = null
    private var tvRecipeName: AppCompatTextView? = null

    fun bind(item: ToBeCorrectedBlockItemBean, onItemClickListener: OnAdapterItemClick?) {
        // CREATE_RECIPE cards get no data and keep their layout's own content, so only the click
        // handler is set.
        if (item.type == ToBeCorrectedBlockItemBean.TYPE.EDIT_RECIPE.name) {
            bindEditRecipeItem(item.recipe)
        }

        // With a null listener, no click handler is installed.
        onItemClickListener?.let {
            itemView.setOnClickListener {
                onItemClickListener.onItemClick(itemView.context, item)
            }
        }
    }

    private fun bindEditRecipeItem(recipe: RecipesRecipe?) {
        // A null recipe leaves the views untouched.
        recipe?.let {
            tvRecipeName = view.findViewById(R.id.tv_item_title) as AppCompatTextView?
            setRecipeName(recipe.title)
            ivRecipeBackgroundImage = view.findViewById(R.id.iv_item_background) as AppCompatImageView?
            val mediaInformation = MediaInformations.getCoverMediaInformations(it.resourceMedias)
            if (mediaInformation.isValid) {
                // Every "thumb" is replaced, case-sensitively, so a segment like /thumb/a.jpg
                // becomes /{size}/a.jpg.
                val thumbnailUrl = mediaInformation.mediaThumbnailUri
                // Turn the thumbnail URL into a size template for the image loader
                loadImage(thumbnailUrl.replace("thumb", "{size}", false))
            }
        }
    }

    fun recycle() {
        cancelImageLoading()
    }

    fun loadImage(imageUrl: String) {
        ivRecipeBackgroundImage?.let {
            GSImageLoaderManager.getInstance().loadImage(itemView.context, it, imageUrl, Resolution.ResolutionType.QUARTER)
        }
    }

    private fun cancelImageLoading() {
        ivRecipeBackgroundImage?.let { GSImageLoaderManager.getInstance().cancelLoad(it) }
    }

    /**
     * The defaults, 0 and Int.MAX_VALUE, put no limit on the line count.
     */
    private fun setRecipeName(name: String, minLines: Int = 0, maxLines: Int = Int.MAX_VALUE) {
        tvRecipeName?.let {
            it.text = name
            it.minLines = minLines
            it.maxLines = maxLines
        }
    }
}
