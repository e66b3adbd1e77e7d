/*
 * Pager that advances one page at a time on a timer and pauses while the user touches it.
 * startAutoScrolling stores a period in seconds, and invalidateScrolling posts one delayed
 * SCROLL_ANIMATION_PENDING message to AutoScrollingViewPagerHandler, which turns the page and
 * re-posts itself. mLastAutoScrollDuration holds the period of the pending message and is 0 while
 * paused.
 */
package com.zensavo.modnews.presenters.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.lang.ref.WeakReference;

public class AutoScrollingViewPager extends RtlViewPager implements View.OnTouchListener {

    static final int SCROLL_ANIMATION_PENDING = 0;

    int mAutoScrollDuration;

    int mLastAutoScrollDuration;

    private final Handler mHandler;

    private float oldX = 0f;
    private float startX;
    private float startY;
    private boolean shouldClickOnActionUp;
    private View.OnClickListener mOnClickListener;

    public AutoScrollingViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        mHandler = new AutoScrollingViewPagerHandler(new WeakReference<>(this));

        setOnTouchListener(this);

        requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Start scrolling automatically to the next page.
     *
     * @param duration Time between two slides in seconds
     */
    public void startAutoScrolling(int duration) {
        mAutoScrollDuration = duration;
        invalidateScrolling();
    }

    private void invalidateScrolling() {
        if (mAutoScrollDuration > 0) {
            // Reposts only when the period changed or nothing is pending. Example: after
            // startAutoScrolling(5), a second call with 5 keeps the running timer, while a call
            // with 3 cancels it and posts a message due in 3000 ms.
            if (mLastAutoScrollDuration != mAutoScrollDuration || !mHandler.hasMessages(SCROLL_ANIMATION_PENDING)) {
                mHandler.removeMessages(SCROLL_ANIMATION_PENDING);
                mLastAutoScrollDuration = mAutoScrollDuration;
                Message msg = mHandler.obtainMessage(SCROLL_ANIMATION_PENDING, mLastAutoScrollDuration);
                mHandler.sendMessageDelayed(msg, mAutoScrollDuration * 1000);
            }
        } else {
            mLastAutoScrollDuration = 0;
            mHandler.removeMessages(SCROLL_ANIMATION_PENDING);
        }
    }

    public void pauseAutoScrolling() {
        // Resetting to 0 makes the next invalidateScrolling see a changed period and post a fresh
        // full delay rather than keep a shortened one.
        mLastAutoScrollDuration = 0;
        mHandler.removeMessages(SCROLL_ANIMATION_PENDING);
    }

    public void restartAutoScrolling() {
        invalidateScrolling();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is kept here instead of being passed to View, so clicks come only from the
        // tap test in onTouch.
        mOnClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                // If get the same position
                if (Math.abs(oldX - x) < 5 && mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                oldX = 0f;
            // ACTION_UP falls through to here, so both up and cancel restart the timer.
            case MotionEvent.ACTION_CANCEL:
                if (shouldClickOnActionUp) {
                    shouldClickOnActionUp = false;
                }
                restartAutoScrolling();
                break;
            case MotionEvent.ACTION_DOWN:
                shouldClickOnActionUp = true;
                startX = event.getX();
                startY = event.getY();
                oldX = event.getX();
                pauseAutoScrolling();
                break;
            case MotionEvent.ACTION_MOVE:
                if ((shouldClickOnActionUp && Math.abs(startX - event.getX()) > 10)
                        || Math.abs(startY - event.getY()) > 10) {
                    shouldClickOnActionUp = false;
                }
                pauseAutoScrolling();
                break;
            default:
                break;
        }

        // Returning false leaves the event to the pager itself, so swiping still works.
        return consumed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handled = super.onInterceptTouchEvent(ev);
        return handled;
    }

}
