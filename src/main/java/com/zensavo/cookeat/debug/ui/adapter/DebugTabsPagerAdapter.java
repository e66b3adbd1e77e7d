/*
 * Backs the debug tab pager with a list of DebugPage entries. The list sets the tab count and
 * titles, and each page's fragment class is instantiated when the pager asks for that position.
 */
package com.zensavo.cookeat.debug.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zensavo.cookeat.debug.api.bean.DebugPage;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DebugTabsPagerAdapter extends FragmentPagerAdapter {
    private List<DebugPage> mDebugPages = new ArrayList<>();

    public DebugTabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override public Fragment getItem(int position) {
        Class<? extends Fragment> debugModelClass = mDebugPages.get(position).getContentFragment();

        try {
            // newInstance needs a public no-argument constructor. If it throws, the error is
            // logged and a blank Fragment keeps the tab in place instead of crashing the pager.
            return debugModelClass.newInstance();
        } catch (Exception e) {
            Timber.e(e);
            return new Fragment();
        }
    }

    @Override public int getCount() {
        return mDebugPages.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        return mDebugPages.get(position).getTitle();
    }

    public void addPages(List<DebugPage> debugPages) {
        mDebugPages.addAll(debugPages);
    }

    public void clearPages() {
        mDebugPages.clear();
    }
}
