package com.zensavo.modtimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts milliseconds on the main looper, down (COUNTDOWNTIMER) or up (CHRONOMETER), from a count
 * given at start. The count is worked out from SystemClock.elapsedRealtime(), so late ticks never
 * drift it. onTick reports it about every period; a countdown calls onFinish when it reaches 0
 * and leaves the state to the owner.
 */
public abstract class GSTimerEngine {

    public enum TYPE {
        CHRONOMETER,
        COUNTDOWNTIMER
    }

    public enum STATE {
        RUNNING,
        PAUSE,
        STOP
    }

    private final long mPeriod;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * There is one Runnable instance, so removeCallbacks cancels exactly the pending tick.
     */
    private final Runnable mTick = this::tick;

    private TYPE mType;
    private STATE mState = STATE.STOP;
    // Count at mBaseTime (elapsedRealtime)
    private long mBaseCount;
    private long mBaseTime;

    public GSTimerEngine(int period, TYPE type) {
        mPeriod = period;
        mType = type;
    }

    public abstract void onTick(long currentTime);

    public abstract void onFinish();

    public void start(long currentCount) {
        // Drops a pending tick so a restart never runs two tick chains.
        mHandler.removeCallbacks(mTick);
        mState = STATE.RUNNING;
        rebase(currentCount);
    }

    /**
     * Freezes the count and reports its exact value with a last onTick.
     */
    public void pause() {
        if (mState == STATE.RUNNING) {
            // Read while still RUNNING: once the state changes, getCurrentTime returns the frozen
            // base.
            long current = getCurrentTime();
            mHandler.removeCallbacks(mTick);
            mState = STATE.PAUSE;
            mBaseCount = current;
            onTick(current);
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
        mState = STATE.STOP;
        // A stopped timer counts from 0 until start or updateDuration sets a count.
        mBaseCount = 0;
    }

    /**
     * Sets the count; a running timer goes on counting from it.
     */
    public void updateDuration(long value) {
        if (mState == STATE.RUNNING) {
            mHandler.removeCallbacks(mTick);
            rebase(value);
        } else {
            // When not running, the value is only stored and no tick is scheduled.
            mBaseCount = value;
        }
    }

    /**
     * The count now: moving while running, frozen otherwise.
     */
    public long getCurrentTime() {
        if (mState != STATE.RUNNING) {
            return mBaseCount;
        }
        long elapsed = SystemClock.elapsedRealtime() - mBaseTime;
        if (mType == TYPE.COUNTDOWNTIMER) {
            return Math.max(0, mBaseCount - elapsed);
        }
        return mBaseCount + elapsed;
    }

    public STATE getState() {
        return mState;
    }

    public void setState(STATE state) {
        // Setting RUNNING here schedules no tick and keeps the old base time; start does both.
        if (state != STATE.RUNNING) {
            mHandler.removeCallbacks(mTick);
        }
        mState = state;
    }

    public TYPE getType() {
        return mType;
    }

    public void setType(TYPE type) {
        mType = type;
    }

    private void rebase(long count) {
        mBaseCount = count;
        mBaseTime = SystemClock.elapsedRealtime();
        scheduleTick(count);
    }

    private void tick() {
        if (mState != STATE.RUNNING) {
            return;
        }
        long current = getCurrentTime();
        if (mType == TYPE.COUNTDOWNTIMER && current <= 0) {
            mBaseCount = 0;
            onFinish();
            return;
        }
        onTick(current);
        scheduleTick(current);
    }

    /**
     * A countdown ticks just below each whole period left (4999, 3999, ... 999 for 5000) and
     * finishes at 0; a chronometer ticks on each whole period.
     */
    private void scheduleTick(long current) {
        long delay;
        if (mType == TYPE.COUNTDOWNTIMER) {
            // With a period of 1000 and 5000 left, next is 4999 and the delay is 1. With 4999
            // left, next is 3999 and the delay is 1000. With 999 left, next is -1, so the delay
            // runs to 0.
            long next = (current / mPeriod) * mPeriod - 1;
            delay = next > 0 ? current - next : current;
        } else {
            // With a period of 1000 and a count of 2300, the delay is 700, landing on 3000.
            delay = (current / mPeriod + 1) * mPeriod - current;
        }
        mHandler.postDelayed(mTick, Math.max(0, delay));
    }
}
