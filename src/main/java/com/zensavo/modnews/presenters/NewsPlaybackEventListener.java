package com.zensavo.modnews.presenters;

/**
 * Playback events of the news YouTube player, forwarded by NewsYoutubeFragment.
 */
public interface NewsPlaybackEventListener {

    void onPlaying();

    void onPaused();

    /**
     * Called once when a video that was playing stops, e.g. when it reaches its end.
     */
    void onStopped();

    void onBuffering(boolean isBuffering);

    /**
     * Position in milliseconds; an int reaches about 24.8 days.
     */
    void onSeekTo(int newPositionMillis);
}
