/*
 * Renders one page of the news pager from plain values instead of a news object. newInstance
 * copies the subtitle, the type ordinal, the YouTube id and the cover URL into the arguments,
 * onCreate reads them back into fields, and onCreateView shows the subtitle when present. It then
 * shows either a bundled upgrade image with its badge, or the cover image with a play icon when a
 * video id exists.
 */
package com.zensavo.modnews.presenters.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modnews.R;
import com.zensavo.modnews.beans.NewsObjects;

/**
 * The news fragment displayed inside the viewpager.
 */
public class NewsViewPagerItemFragment extends Fragment {

    private static final String KEY_SUBTITLE = "SUBTITLE";
    private static final String KEY_TYPE = "TYPE";
    private static final String KEY_YOUTUBE_ID = "YOUTUBE_ID";
    private static final String KEY_IMAGE_URL = "IMAGE_URL";

    private String mSubtitle;
    private NewsObjects.NEWS_TYPE mType;
    private String mCoverMediaUrl;
    private String mYoutubeVideoId;

    public static NewsViewPagerItemFragment newInstance(final NewsObjects news) {
        final NewsViewPagerItemFragment fragmentFirst = new NewsViewPagerItemFragment();

        // An invalid news object leaves the fragment without arguments, so every field stays null
        // and the page shows an empty image with no subtitle or badges.
        if (news.isValid()) {
            final Bundle args = new Bundle(4);

            args.putString(KEY_SUBTITLE, news.getSubtitle());
            // The type is stored as its enum ordinal and decoded by index in onCreate, so both
            // sides depend on the same enum order.
            args.putInt(KEY_TYPE, news.getType().ordinal());
            args.putString(KEY_YOUTUBE_ID, news.getYoutubeVideoId());
            args.putString(KEY_IMAGE_URL, news.getCoverMediaUrl());

            fragmentFirst.setArguments(args);
        }

        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            mSubtitle = args.getString(KEY_SUBTITLE);
            // The index read back must lie within the enum's values, or this throws.
            mType = NewsObjects.NEWS_TYPE.values()[args.getInt(KEY_TYPE)];
            mCoverMediaUrl = args.getString(KEY_IMAGE_URL);
            mYoutubeVideoId = args.getString(KEY_YOUTUBE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.viewpager_fragment, container, false);

        final ImageView img = (ImageView) v.findViewById(R.id.iv_item_news);
        final ImageView shouldUpgradeLabel = (ImageView) v.findViewById(R.id.iv_item_news_should_upgrade_logo);
        final ImageView youtubeLabel = (ImageView) v.findViewById(R.id.iv_item_news_youtube_play_icon);
        final TextView subtitle = (TextView) v.findViewById(R.id.tv_item_news_subtitle);

        if (!TextUtils.isEmpty(mSubtitle)) {
            subtitle.setText(mSubtitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // The upgrade type ignores the cover URL and shows the bundled drawable, center-cropped.
        if (NewsObjects.NEWS_TYPE.SHOULD_UPGRADE == mType) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            shouldUpgradeLabel.setVisibility(View.VISIBLE);
            GSImageLoaderManager.getInstance().loadResource(getActivity(), img, R.drawable.img_news_should_upgrade);
        } else if (mCoverMediaUrl != null) {
            // The play icon needs both a cover URL and a video id; without a cover nothing is
            // loaded at all.
            if (null != mYoutubeVideoId) {
                youtubeLabel.setVisibility(View.VISIBLE);
            }

            // Tablets load the full-resolution image; other devices load half resolution.
            Resolution.ResolutionType resolution = CompatibilityUtil.isTablet(getContext()) ? Resolution.ResolutionType.FULL : Resolution.ResolutionType.HALF;
            GSImageLoaderManager.getInstance().loadImage(getActivity(), img, mCoverMediaUrl, resolution);
        }

        return v;
    }
}
