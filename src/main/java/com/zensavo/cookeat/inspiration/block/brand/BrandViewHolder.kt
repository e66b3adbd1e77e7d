/*
 * Holds the brand image view and fills it with the logo resolved from a brand key.
 */
package com.zensavo.cookeat.inspiration.block.brand

import android.view.View
import android.widget.ImageView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.splashscreen.BrandLogoHelper
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modimageloader.api.GSImageLoaderManager

class BrandViewHolder(itemView: View) : BlockViewHolder(itemView) {
    val brand: ImageView = itemView.findViewById(R.id.iv_brand)

    fun bind(brand: String) {
        // The parameter brand shadows the field, so this.brand is the ImageView and brand is the
        // key handed to getBrandLogo.
        GSImageLoaderManager.getInstance().loadResource(itemView.context, this.brand, BrandLogoHelper.getBrandLogo(brand))
    }
}
