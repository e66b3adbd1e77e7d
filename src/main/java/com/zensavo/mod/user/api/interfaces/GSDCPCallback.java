package com.zensavo.mod.user.api.interfaces;

import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSResponse;

/**
 * Callback for one request; exactly one of onResponse or onFailure is expected per call, with T as
 * the type carried by the response.
 */
public interface GSDCPCallback<T> {

    /**
     * Occurs when the request is successful.
     *
     * @param response The API/SDK server's response.
     */
    void onResponse(GSResponse<T> response);

    /**
     * Occurs when the request fails.
     *
     * @param error The SDK network error.
     */
    void onFailure(GSNetworkError error);
}
