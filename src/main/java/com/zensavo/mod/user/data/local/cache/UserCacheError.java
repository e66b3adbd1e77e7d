/*
 * Mutable holder for a failed cache operation. It carries a UserError category, a message and an
 * integer code, all set by the constructor and each replaceable through its setter.
 */
package com.zensavo.mod.user.data.local.cache;

import com.zensavo.mod.user.data.error.UserError;

public class UserCacheError {

    private UserError mErrorType;
    private String mMessage;
    private int mErrorCode;

    /**
     * No argument is checked, so a null type or message is stored as given.
     */
    public UserCacheError(UserError errorType, String message, int errorCode) {
        this.mErrorType = errorType;
        this.mMessage = message;
        this.mErrorCode = errorCode;
    }

    public UserError getErrorType() {
        return mErrorType;
    }

    public void setErrorType(UserError errorType) {
        this.mErrorType = errorType;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }
}
