/*
 * Rewrites an image URL by replacing every "/original/" segment with "/<resolution>/", so
 * ".../original/a.jpg" with "300x400" becomes ".../300x400/a.jpg".
 */
package com.zensavo.modrecipes.ui.imageloader

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

private const val ORIGINAL_PLACEHOLDER = "/original/"

class ImageLoaderOriginalFormatter : GSImageLoaderUrlFormatter {
    override fun formatUrl(url: String, resolution: String): String {
        return url.replace(ORIGINAL_PLACEHOLDER, "/$resolution/")
    }
}
