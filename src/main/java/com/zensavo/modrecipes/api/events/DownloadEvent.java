package com.zensavo.modrecipes.api.events;

/**
 * Event used to notify the application about the status of File download
 */
public class DownloadEvent {

    public final DownloadState state;
    /**
     * Set to -1 when the event is built with a state only.
     */
    public final int progress;

    public DownloadEvent(DownloadState state) {
        // -1 means no progress value, as with NONE or SUCCESS.
        this(state, -1);
    }

    public DownloadEvent(DownloadState state, int progress) {
        this.state = state;
        this.progress = progress;
    }

    public enum DownloadState {
        NONE,
        IN_PROGRESS,
        SUCCESS
    }
}
