/*
 * A view pager adapter that serves a fixed, caller-supplied list of slideshow page fragments, one
 * page per list entry, through the state-saving fragment pager base class.
 */
package com.zensavo.modrecipes.ui.vocal.slideshow.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zensavo.modrecipes.ui.vocal.slideshow.ui.RecipeVocalSlideshowViewPagerFragment;

import java.util.LinkedList;

public class RecipeVocalSlideshowViewPagerAdapter extends FragmentStatePagerAdapter {

    private LinkedList<RecipeVocalSlideshowViewPagerFragment> mFragments;

    public RecipeVocalSlideshowViewPagerAdapter(FragmentManager fm, LinkedList<RecipeVocalSlideshowViewPagerFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to size minus one yield null rather than throwing, while getCount
        // reports zero pages when the list itself is null.
        return position < mFragments.size() && position >= 0 ? mFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }
}
