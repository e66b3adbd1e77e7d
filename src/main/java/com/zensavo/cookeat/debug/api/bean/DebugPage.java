package com.zensavo.cookeat.debug.api.bean;

import androidx.fragment.app.Fragment;

/**
 * DebugPage is a bean used by DebugApi in order to add debug pages.
 */
public class DebugPage {

    private String mTitle;

    private Class<? extends Fragment> mContentFragment;

    /**
     * Constructor
     *
     * @param title title displayed in side menu
     * @param contentFragment represents the content of the fragment which will be put below full
     *                        title and menu
     */
    public DebugPage(String title, Class<? extends Fragment> contentFragment) {
        // The title is the side menu label.
        mTitle = title;
        // A fragment class is stored here rather than an instance, so the debug screen can create
        // the page itself when needed.
        mContentFragment = contentFragment;
    }

    public String getTitle() {
        return mTitle;
    }

    public Class<? extends Fragment> getContentFragment() {
        return mContentFragment;
    }
}
