package com.zensavo.modimageloader.contract;

/**
 * This interface is meant to format the URL using baseUrl an relativeUrl
 */

public interface GSImageLoaderUrlFormatter {

    /**
     * Return formatted URL from the baseUrl and the relative url of the ressource
     *
     * @param baseUrl     the base url
     * @param relativeUrl the relative url of the ressource
     * @return formatted URL
     */
    String formatUrl(String baseUrl, String relativeUrl);
}
