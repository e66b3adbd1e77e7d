/*
 * Reads the video id and close-on-finish flag from the launch intent, then shows either a
 * NewsYoutubeFragment in the fl_news_youtube container or the web view, depending on the NewsUtils
 * compatibility check. When the fragment is used, the activity listens to its playback events and,
 * through OnNativeYoutubePlayerFail, swaps to the web view if the native player cannot start. The
 * listener is added in onCreate and removed either in onDestroy or on that fallback.
 */
package com.zensavo.modnews.presenters.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zensavo.modnews.NewsUtils;
import com.zensavo.modnews.R;
import com.zensavo.modnews.presenters.NewsPlaybackEventListener;
import com.zensavo.modnews.presenters.fragments.NewsYoutubeFragment;
import com.zensavo.modnews.presenters.fragments.OnNativeYoutubePlayerFail;

/**
 * Plays the YouTube video of a news: in the native player when the YouTube app is there, else (or
 * when the native player fails) in a web view holding the embedded player.
 */
public class NewsYoutubeActivity extends AppCompatActivity implements OnNativeYoutubePlayerFail, NewsPlaybackEventListener {

    /**
     * Extra keys written by NewsUtils.launchYoutubeActivity.
     */
    public static final String EXTRA_YOUTUBE_ID = "YOUTUBE_ID";
    public static final String EXTRA_CLOSE_ACTIVITY_ON_VIDEO_FINISHED = "CLOSE_ACTIVITY_ON_VIDEO_FINISHED";

    private String mYoutubeId;
    private boolean mCloseActivityOnVideoFinished;
    private NewsYoutubeFragment mYoutubeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_youtube);

        mYoutubeId = getIntent().getStringExtra(EXTRA_YOUTUBE_ID);
        // Defaults to false, so without the extra the activity stays open after the video ends.
        mCloseActivityOnVideoFinished = getIntent().getBooleanExtra(EXTRA_CLOSE_ACTIVITY_ON_VIDEO_FINISHED, false);

        if (NewsUtils.shouldUseYoutubeCompatibilityMode(this)) {
            showEmbeddedPlayer();
        } else {
            // A fragment restored by the fragment manager is reused rather than stacked.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_news_youtube);
            if (fragment instanceof NewsYoutubeFragment) {
                mYoutubeFragment = (NewsYoutubeFragment) fragment;
            } else {
                mYoutubeFragment = NewsYoutubeFragment.newInstance(mYoutubeId);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_news_youtube, mYoutubeFragment).commit();
            }
            // Registered for a restored fragment too, since this activity instance is new.
            mYoutubeFragment.addPlaybackEventListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mYoutubeFragment != null) {
            mYoutubeFragment.removePlaybackEventListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onYoutubePlayerInitializationFail() {
        if (mYoutubeFragment != null) {
            mYoutubeFragment.removePlaybackEventListener(this);
            // commitAllowingStateLoss lets the removal go through even when the callback arrives
            // after the state was saved; nulling the field keeps onDestroy from unregistering a
            // second time.
            getSupportFragmentManager().beginTransaction().remove(mYoutubeFragment).commitAllowingStateLoss();
            mYoutubeFragment = null;
        }
        showEmbeddedPlayer();
    }

    private void showEmbeddedPlayer() {
        final WebView webView = findViewById(R.id.wv_news_youtube);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The youtube.com base URL makes the loaded HTML resolve relative URLs and its page origin
        // against that site; JavaScript and a WebChromeClient are set before loading.
        webView.loadDataWithBaseURL("https://www.youtube.com", NewsUtils.getEmbedYoutubeWebViewHtml(mYoutubeId),
                "text/html", "utf-8", null);
        webView.setVisibility(View.VISIBLE);
        // Hiding the fragment container leaves only the web view visible, both in compatibility
        // mode and after a fallback.
        findViewById(R.id.fl_news_youtube).setVisibility(View.GONE);
    }

    @Override
    public void onStopped() {
        // The player stops after a video that was playing ends.
        if (mCloseActivityOnVideoFinished) {
            finish();
        }
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }
}
