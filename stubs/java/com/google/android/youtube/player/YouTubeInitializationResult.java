// Stand-in for the YouTube Android Player API (not served): the result of a failed player
// initialization.
package com.google.android.youtube.player;

/**
 * This stub has only four of the YouTube API's initialization results.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING,
    INVALID_APPLICATION_SIGNATURE
}
