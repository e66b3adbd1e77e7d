package com.zensavo.modnews.presenters.fragments;

/**
 * Implemented by the activity hosting the youtube player fragment to be notified
 * when the native youtube player fails to initialize.
 */
public interface OnNativeYoutubePlayerFail {

    /**
     * Called from the player's initialization failure callback, so the host can fall back to
     * another way of showing the video.
     */
    void onYoutubePlayerInitializationFail();

}
