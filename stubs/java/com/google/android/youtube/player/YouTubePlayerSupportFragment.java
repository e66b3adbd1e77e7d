// Stand-in for the YouTube Android Player API (not served): a fragment holding a plain player view
// that shows which video it holds. Once initialized and its view created, the listener gets a
// player; loading a video shows its id and reports it playing.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Unlike the YouTube fragment, which reaches the YouTube service and plays the video, this stub
 * shows only a text view, and initialization never fails.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayer.OnInitializedListener mInitializedListener;
    private PlainPlayer mPlayer;
    private boolean mRestored;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key goes unused here, while the real fragment hands it to the YouTube
        // service.
        mInitializedListener = listener;
        if (mPlayer != null) {
            mPlayer.mInitialized = true;
            listener.onInitializationSuccess(this, mPlayer, mRestored);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        mRestored = savedInstanceState != null;
        mPlayer = new PlainPlayer(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInitializedListener != null && mPlayer != null && !mPlayer.mInitialized) {
            mPlayer.mInitialized = true;
            mInitializedListener.onInitializationSuccess(this, mPlayer, mRestored);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    private static final class PlainPlayer implements YouTubePlayer {
        private final TextView mView;
        private boolean mInitialized;
        private boolean mFullscreen;
        private boolean mPlaying;
        private OnFullscreenListener mFullscreenListener;
        private PlaybackEventListener mPlaybackListener;

        PlainPlayer(TextView view) {
            mView = view;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (mFullscreen != fullscreen) {
                mFullscreen = fullscreen;
                if (mFullscreenListener != null) {
                    mFullscreenListener.onFullscreen(fullscreen);
                }
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            mFullscreenListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            mPlaybackListener = listener;
        }

        @Override
        public void loadVideo(String videoId) {
            mView.setText("YouTube video: " + videoId);
            mView.setTag(videoId);
            mPlaying = true;
            if (mPlaybackListener != null) {
                mPlaybackListener.onPlaying();
            }
        }

        void pause() {
            if (mPlaying) {
                mPlaying = false;
                if (mPlaybackListener != null) {
                    mPlaybackListener.onPaused();
                }
            }
        }
    }
}
