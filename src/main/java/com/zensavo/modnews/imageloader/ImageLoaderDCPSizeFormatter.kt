/*
 * Adapts an image URL to a resolution by replacing every {size} placeholder with the resolution.
 */
package com.zensavo.modnews.imageloader

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

class ImageLoaderDCPSizeFormatter : GSImageLoaderUrlFormatter {

    override fun formatUrl(url: String, resolution: String): String {
        return url.replace("{size}", resolution)
    }

}
