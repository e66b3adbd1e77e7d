/*
 * Holds the two strings and optional click listener for one row shown by GenericAdapter; the int
 * constructors store the number as decimal text, so 42 becomes "42", and the forms without a
 * listener leave it null, so the adapter attaches none.
 */
package com.zensavo.cookeat.debug.page.common.adapter;

import android.view.View;

public class GenericItem {
    private String mTitle;
    private String mSubtitle;
    private View.OnClickListener mOnClickListener;

    public GenericItem(String title, String subtitle) {
        mTitle = title;
        mSubtitle = subtitle;
    }

    public GenericItem(String title, String subtitle, View.OnClickListener onClickListener) {
        this(title, subtitle);
        mOnClickListener = onClickListener;
    }
    public GenericItem(String title, int subtitle) {
        mTitle = title;
        mSubtitle = String.valueOf(subtitle);
    }

    public GenericItem(String title, int subtitle, View.OnClickListener onClickListener) {
        this(title, subtitle);
        mOnClickListener = onClickListener;
    }

    String getTitle() {
        return mTitle;
    }

    String getSubtitle() {
        return mSubtitle;
    }

    View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
