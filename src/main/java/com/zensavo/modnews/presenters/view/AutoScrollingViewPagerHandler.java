/*
 * Turns an AutoScrollingViewPager to its next page each time its delayed message arrives, wrapping
 * to the first page, then posts the next message using the pager's current period.
 */
package com.zensavo.modnews.presenters.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AutoScrollingViewPagerHandler extends Handler {
    private final WeakReference<AutoScrollingViewPager> weakViewPager;

    public AutoScrollingViewPagerHandler(WeakReference<AutoScrollingViewPager> pager) {
        super();
        weakViewPager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AutoScrollingViewPager pager = weakViewPager.get();
        if (pager != null) {
            if (pager.getAdapter() != null) {
                // With 3 pages and item 2 shown, 3 < 3 fails and the pager scrolls back to item 0.
                if (pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true /* Use a smooth scroll */);
                } else {
                    pager.setCurrentItem(0, true /* Use a smooth scroll */);
                }
            }
            // Start a new delayed Message only after the new animation has been triggered
            pager.mLastAutoScrollDuration = pager.mAutoScrollDuration;
            Message newMsg = obtainMessage(AutoScrollingViewPager.SCROLL_ANIMATION_PENDING, pager.mAutoScrollDuration);
            sendMessageDelayed(newMsg, pager.mAutoScrollDuration * 1000);
        }
    }
}
