/*
 * Embeds the YouTube player for one video: newInstance stores the video id in the fragment
 * arguments, onCreate reads it back and starts player initialization with the API key from
 * NewsApi, and the success callback configures the player and loads that video. The fragment
 * registers itself as the player's fullscreen and playback listener and forwards playback events
 * to every NewsPlaybackEventListener added through addPlaybackEventListener, keeping
 * mIsVideoPlaying in step. Initialization failure is reported to the host activity when it
 * implements OnNativeYoutubePlayerFail, and leaving fullscreen finishes the host activity.
 */
package com.zensavo.modnews.presenters.fragments;

import android.content.Context;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modnews.NewsUtils;
import com.zensavo.modnews.api.NewsApi;
import com.zensavo.modnews.api.exception.DebugCrash7343Exception;
import com.zensavo.modnews.presenters.NewsPlaybackEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

public class NewsYoutubeFragment extends YouTubePlayerSupportFragment
        implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener, YouTubePlayer.PlaybackEventListener {

    protected static final String KEY_VIDEO_ID = "VIDEO_ID";
    /**
     * Copy-on-write set: each callback loop iterates over a snapshot, so a listener may add or
     * remove listeners while being notified without a ConcurrentModificationException, and adding
     * the same listener twice registers it once.
     */
    protected CopyOnWriteArraySet<NewsPlaybackEventListener> mPlaybackListeners;
    protected OnNativeYoutubePlayerFail mInitializationFailureListener;
    /**
     * True between onPlaying and the next onPaused, onStopped or fragment onPause; onStopped uses
     * it to decide whether to notify listeners.
     */
    protected boolean mIsVideoPlaying;
    protected String mVideoId;
    protected YouTubePlayer mPlayer;

    /**
     * Create a new instance of this fragment.
     */
    public static NewsYoutubeFragment newInstance(String videoId) {
        NewsYoutubeFragment fragment = new NewsYoutubeFragment();

        Bundle args = new Bundle();
        args.putString(KEY_VIDEO_ID, videoId);
        fragment.setArguments(args);
        return fragment;
    }

    public NewsYoutubeFragment() {
        mPlaybackListeners = new CopyOnWriteArraySet<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mVideoId stays null, and that null is what loadVideo later
            // receives.
            mVideoId = getArguments().getString(KEY_VIDEO_ID);
        }
        initialize(NewsApi.getInstance().getYoutubeApiKey(), this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement the interface the cast throws, the warning is
            // logged and the field keeps its previous value, so initialization failures may reach
            // no one.
            mInitializationFailureListener = (OnNativeYoutubePlayerFail) getActivity();
        } catch (ClassCastException e) {
            String message = "Activity [" + getActivity() + "] doesn't implement OnNativeYoutubePlayerFail interface !";
            Timber.w(e, message);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsVideoPlaying = false;
    }

    public void addPlaybackEventListener(NewsPlaybackEventListener playbackEventListener) {
        mPlaybackListeners.add(playbackEventListener);
    }

    public void removePlaybackEventListener(NewsPlaybackEventListener playbackEventListener) {
        mPlaybackListeners.remove(playbackEventListener);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        try {
            mPlayer = player;
            // Tablets start in fullscreen; since onFullscreen finishes the activity when
            // fullscreen ends, leaving it there closes the screen.
            mPlayer.setFullscreen(CompatibilityUtil.isTablet(getContext()));
            mPlayer.setOnFullscreenListener(this);
            mPlayer.setPlaybackEventListener(this);

            // Runs whether or not wasRestored is true.
            mPlayer.loadVideo(mVideoId);
        } catch (Exception e) {

            boolean compatibilityMode = NewsUtils.shouldUseYoutubeCompatibilityMode(getContext());
            boolean internetIsReachable = NewsUtils.isConnected(getContext());

            String errMessage = "A video is starting"
                    + "\n- videoId = " + mVideoId
                    + "\n- compatibilityMode = " + compatibilityMode
                    + "\n- internetIsReachable = " + internetIsReachable;
            // Any exception from configuring or loading is rethrown wrapped, with the video id,
            // the compatibility-mode flag and connectivity written into the message.
            throw new DebugCrash7343Exception(errMessage, e);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Timber.e("onInitializationFailure() called with: youTubeInitializationResult = [" + youTubeInitializationResult + "]");
        if (mInitializationFailureListener != null) {
            mInitializationFailureListener.onYoutubePlayerInitializationFail();
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        Timber.d("onFullscreen() called with: isFullscreen = [" + isFullscreen + "]");
        if (!isFullscreen && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPlaying() {
        mIsVideoPlaying = true;
        for (NewsPlaybackEventListener callback : mPlaybackListeners) {
            callback.onPlaying();
        }
    }

    @Override
    public void onPaused() {
        mIsVideoPlaying = false;
        for (NewsPlaybackEventListener callback : mPlaybackListeners) {
            callback.onPaused();
        }
    }

    @Override
    public void onStopped() {
        // Stop is forwarded only after a playing state, so a stop following a pause or a fragment
        // onPause does not reach listeners, and repeated stops are reported once.
        if (mIsVideoPlaying) {
            mIsVideoPlaying = false;
            for (NewsPlaybackEventListener callback : mPlaybackListeners) {
                callback.onStopped();
            }
        }
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        for (NewsPlaybackEventListener callback : mPlaybackListeners) {
            callback.onBuffering(isBuffering);
        }
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
        for (NewsPlaybackEventListener callback : mPlaybackListeners) {
            callback.onSeekTo(newPositionMillis);
        }
    }
}
