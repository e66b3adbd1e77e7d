/*
 * Swaps each /original/ path segment of an image URL for the requested resolution, so
 * a/original/b.jpg with 320 gives a/320/b.jpg.
 */
package com.zensavo.cookeat.utils

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

private const val ORIGINAL_PLACEHOLDER = "/original/"

class ImageLoaderOriginalFormatter : GSImageLoaderUrlFormatter {

    override fun formatUrl(url: String, resolution: String): String = url.replace(ORIGINAL_PLACEHOLDER, "/$resolution/")
}
