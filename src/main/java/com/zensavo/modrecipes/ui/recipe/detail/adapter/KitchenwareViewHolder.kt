/*
 * Shows one kitchenware row in a RecyclerView. bind fills the row's image, name and selection
 * styling from a KitchenwareAdapterItem, and forwards taps on unselected rows to the adapter's
 * listener. recycle cancels the row's pending image load. Rows are reused, so bind resets the
 * image and sets visibility, alpha and the click listener in both branches, so nothing carries
 * over from an earlier item.
 */
package com.zensavo.modrecipes.ui.recipe.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modrecipes.ui.R

internal class KitchenwareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val kitchenWareImage: ImageView = itemView.findViewById(R.id.iv_kitchenware_image)
    private val descriptionText: TextView = itemView.findViewById(R.id.tv_kitchenware_description)
    private val shoppingCartImage: ImageView = itemView.findViewById(R.id.iv_shopping_cart)
    private val kitchenwareIncitementText: TextView = itemView.findViewById(R.id.tv_kitchenware_incitement)

    fun bind(kitchenwareItem: KitchenwareAdapterItem, listener: KitchenwareAdapter.OnUnselectedKitchenwareClickListener) {
        val recipesKitchenware = kitchenwareItem.recipesKitchenware
        val recipesKitchenwareMedias = recipesKitchenware.resourceMedias
        // Clearing first stops a reused row from showing the previous item's image while the new
        // one loads, or when this item has no media.
        kitchenWareImage.setImageDrawable(null)
        if (recipesKitchenwareMedias != null && recipesKitchenwareMedias.isNotEmpty()) {
            // Only the first media is used; a null entry leaves the image empty.
            val recipesKitchenwareMedia = recipesKitchenwareMedias[0]
            // The thumbnail URL becomes a template with a "{size}" placeholder
            val kitchenwareImageUrl = recipesKitchenwareMedia?.media?.thumbnail?.replace("thumb", "{size}")
            // The same value is used for width and height, so the image is requested as a square.
            val imageResolution = itemView.context.resources.getDimension(R.dimen.recipes_kitchenware_image_resolution)
            GSImageLoaderManager.getInstance().loadImageWithSize(itemView.context, kitchenWareImage, kitchenwareImageUrl, ImageLoaderUtils.dpToPx(imageResolution), ImageLoaderUtils.dpToPx(imageResolution))
        }

        // Unselected items are dimmed to half opacity and show the cart icon and incitement text.
        // A tap reports the item's key.
        if (!kitchenwareItem.isSelected) {
            shoppingCartImage.visibility = View.VISIBLE
            kitchenwareIncitementText.visibility = View.VISIBLE
            kitchenWareImage.alpha = 0.5f
            itemView.setOnClickListener { listener.onUnselectedKitchenwareClicked(kitchenwareItem.recipesKitchenware.key) }
        } else {
            shoppingCartImage.visibility = View.GONE
            kitchenwareIncitementText.visibility = View.GONE
            // The selected branch clears any listener left by an earlier unselected bind on a
            // reused row.
            itemView.setOnClickListener(null)
            kitchenWareImage.alpha = 1f
        }

        descriptionText.text = recipesKitchenware.name
    }

    /**
     * Cancels the image request that bind started for this ImageView, so a late result cannot land
     * on a row rebound to another item.
     */
    fun recycle() {
        GSImageLoaderManager.getInstance().cancelLoad(kitchenWareImage)
    }
}
