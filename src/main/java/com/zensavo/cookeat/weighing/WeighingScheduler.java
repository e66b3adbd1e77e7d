/*
 * Delays the presenter's move to the next ingredient with an Android Handler that posts one
 * reusable Runnable, so cancel removes any pending advance; setPresenter must be called before a
 * delayed run fires.
 */
package com.zensavo.cookeat.weighing;

import android.os.Handler;

/**
 * Scheduler.
 */

public class WeighingScheduler implements WeighingContract.Scheduler {

    private Handler mHandler;

    private WeighingContract.Presenter mPresenter;

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.nextIngredient();
        }
    };

    public WeighingScheduler() {
        mHandler = new Handler();
    }

    @Override
    public void setPresenter(WeighingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void nextIngredientWithDelay(int delay) {
        mHandler.postDelayed(mRunnable, delay);
    }

    @Override
    public void cancel() {
        mHandler.removeCallbacks(mRunnable);
    }
}
