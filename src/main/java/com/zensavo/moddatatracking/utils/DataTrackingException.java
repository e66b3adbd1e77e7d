/*
 * Holds a message prefixed with "DATATRACKING = " and a plain Exception built from it, which
 * callers read through getException.
 */
package com.zensavo.moddatatracking.utils;

import retrofit2.Response;

public class DataTrackingException {
    private String mMessage = "DATATRACKING = ";
    private Exception mException;

    /**
     * pThrowable must not be null, because its message is read into mMessage here.
     */
    public DataTrackingException(final String pSender, final String pMessage, final Throwable pThrowable) {
        mMessage += "Sender: " + pSender + " / " + pMessage + " / " + pThrowable.getMessage();
        mException = new Exception(mMessage, pThrowable);
    }

    public DataTrackingException(final String pMessage, final Throwable pThrowable) {
        mMessage += pMessage;
        // The wrapped Exception gets only pMessage, without the prefix kept in mMessage.
        mException = new Exception(pMessage, pThrowable);
    }

    public DataTrackingException(final String pSender, final Response<Void> pResponse) {
        mMessage += "Sender: " + pSender + " / " + pResponse;
        mException = new Exception(mMessage);
    }

    public Exception getException() {
        return mException;
    }
}
