package com.zensavo.mod.comment.ui.fragments;

/**
 * State of one kind of request: whether one was started, whether it is still running and how the
 * last one ended.
 */
public class RequestStatus {

    /**
     * Stays true once any request has started; finishing never clears it.
     */
    private boolean mRequested;
    private boolean mSending;
    private boolean mSuccess;

    public void startSending() {
        mRequested = true;
        mSending = true;
        // A new request drops the last result until it finishes.
        mSuccess = false;
    }

    public void finishSending(boolean success) {
        mSending = false;
        mSuccess = success;
    }

    public boolean isRequested() {
        return mRequested;
    }

    public boolean isSending() {
        return mSending;
    }

    public boolean hasRespondedWithSuccess() {
        return mSuccess;
    }
}
