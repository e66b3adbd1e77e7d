/*
 * Adapts an image URL to a resolution by replacing every /original/ segment with /resolution/.
 */
package com.zensavo.modnews.imageloader

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

class ImageLoaderDCPOriginalFormatter : GSImageLoaderUrlFormatter {

    override fun formatUrl(url: String, resolution: String): String {
        return url.replace("/original/", "/$resolution/")
    }

}
