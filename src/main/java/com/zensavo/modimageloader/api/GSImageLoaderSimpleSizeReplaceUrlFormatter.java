package com.zensavo.modimageloader.api;

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter;

/**
 * Replaces a given sequence of the URL by the requested size.
 */

public class GSImageLoaderSimpleSizeReplaceUrlFormatter implements GSImageLoaderUrlFormatter {

    private String mSize;

    /**
     * ctor
     *
     * @param size size in the form of Integer separator Integer (512x512, for example)
     * @deprecated
     */
    @SuppressWarnings("unused")
    @Deprecated
    public GSImageLoaderSimpleSizeReplaceUrlFormatter(String size) {
        mSize = size;
    }

    @Override
    public String formatUrl(String imageUrl, String customRezGoalString) {
        // Replaces every occurrence of the configured size text; if the URL does not contain it,
        // the URL is returned unchanged, and an empty requested size removes it.
        return imageUrl.replace(mSize, customRezGoalString);
    }
}
