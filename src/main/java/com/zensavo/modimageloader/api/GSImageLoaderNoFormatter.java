package com.zensavo.modimageloader.api;

import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter;

/**
 * This GS ImageLoader Url Formatter doesn't do anything.
 */
public class GSImageLoaderNoFormatter implements GSImageLoaderUrlFormatter {

    /**
     * Ignores the requested size, so every resolution maps to the same URL and cache key.
     */
    @Override
    public String formatUrl(String imageUrl, String customRezGoalString) {
        return imageUrl;
    }
}
