package com.zensavo.modimageloader.contract;

/**
 * This interface allows developpers to listen to all events fired by the {@link GSImageLoader}
 */

public interface GSImageLoaderCallback {

    /**
     * After resource is ready
     */
    public void onResourceReady();

    /**
     * When load failed
     */
    public void onFailed();
}
