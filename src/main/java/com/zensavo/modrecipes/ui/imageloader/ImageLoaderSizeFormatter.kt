/*
 * Replaces every literal "{size}" placeholder in an image URL with the resolution string; URLs
 * without it come back unchanged.
 */
package com.zensavo.modrecipes.ui.imageloader

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

private const val SIZE_PLACEHOLDER = "{size}"

class ImageLoaderSizeFormatter : GSImageLoaderUrlFormatter {
    override fun formatUrl(url: String, resolution: String): String {
        return url.replace(SIZE_PLACEHOLDER, resolution)
    }
}
