/*
 * Fills an image URL template with the resolution the image loader asks for.
 */
package com.zensavo.cookeat.utils

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

private const val SIZE_PLACEHOLDER: String = "{size}"

class ImageLoaderSizeFormatter : GSImageLoaderUrlFormatter {
    override fun formatUrl(url: String, resolution: String): String {
        // Replaces every occurrence of the placeholder; a URL without one is returned unchanged.
        return url.replace(SIZE_PLACEHOLDER, resolution)
    }
}
