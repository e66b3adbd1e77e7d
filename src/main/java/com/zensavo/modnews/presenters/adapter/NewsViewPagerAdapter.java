package com.zensavo.modnews.presenters.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zensavo.modnews.beans.NewsObjects;
import com.zensavo.modnews.presenters.fragments.NewsViewPagerItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the news pager: one NewsViewPagerItemFragment a news, titled with the news title, at
 * most maxSize of them. Right to left, the pages come in reverse order.
 */
public class NewsViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<NewsObjects> mNews;
    private final boolean mRight2Left;

    public NewsViewPagerAdapter(FragmentManager fragmentManager, List<NewsObjects> news, int maxSize, boolean right2left) {
        // Only the current page reaches RESUMED; the others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Copied and capped like the grid: 8 news with maxSize 3 keep the first three.
        mNews = new ArrayList<>(news.subList(0, Math.min(news.size(), maxSize)));
        mRight2Left = right2left;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment for each call; the state adapter restores saved state of pages it
        // destroyed.
        return NewsViewPagerItemFragment.newInstance(getNewsObject(position));
    }

    @Override
    public int getCount() {
        return mNews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final NewsObjects news = getNewsObject(position);
        // Out of range gives no title.
        return news != null ? news.getTitle() : null;
    }

    /**
     * @return the news shown at this page, null out of range
     */
    public NewsObjects getNewsObject(int position) {
        if (position < 0 || position >= mNews.size()) {
            return null;
        }
        // Mirrors the index: with 3 news, page 0 shows the last and page 2 the first.
        return mNews.get(mRight2Left ? mNews.size() - 1 - position : position);
    }
}
