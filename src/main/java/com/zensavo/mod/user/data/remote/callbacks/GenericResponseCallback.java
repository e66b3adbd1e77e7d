/*
 * Works like GenericCallback, but a successful answer is wrapped as GSNetworkResponse from the
 * call and raw response, with no typed body extracted. The GSDCPResponseCallback field is not
 * parameterised by T. Non-2xx answers and transport failures produce a GSNetworkError for the
 * caller, followed by a server or network error event when an event collector exists.
 */
package com.zensavo.mod.user.data.remote.callbacks;

import com.zensavo.mod.user.analytics.events.NetworkErrorEvent;
import com.zensavo.mod.user.analytics.events.ServerErrorEvent;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSNetworkResponse;
import com.zensavo.modeventcollector.GSEventCollector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Track request and responses on the server
 *
 * @param <T> type of response body
 */
public class GenericResponseCallback<T> implements Callback<T> {

    private final GSDCPResponseCallback callback;

    public GenericResponseCallback(GSDCPResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(response.isSuccessful()) {
            // Only 2xx answers reach this branch. The response object is passed as it is, so the
            // caller reads the body or headers from it.
            callback.onResponse(new GSNetworkResponse(call, response));
        } else {
            GSNetworkError error = new GSNetworkError(call, response);
            // The caller is notified before anything is logged, so a missing event collector does
            // not change what the caller sees.
            callback.onFailure(error);

            // Logging server error when an unsuccessful response has been received
            GSEventCollector eventCollector = GSUserManager.getInstance().getEventCollector();
            if (eventCollector != null) {
                // The HTTP status code is always recorded. The error type stays null when the body
                // held no DCP error.
                eventCollector.collectEvent(new ServerErrorEvent()
                        .setErrorCode(response.code())
                        .setErrorType(error.getDcpError() == null ? null : error.getDcpError().getErrorCode())
                        .setMessage(error.getMessage())
                        .setUrlRequested(error.getUrl()));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        callback.onFailure(new GSNetworkError(call, t));

        // Logging network error
        GSEventCollector eventCollector = GSUserManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            eventCollector.collectEvent(new NetworkErrorEvent()
                    .setErrorCause(t.getCause() != null ? t.getCause().toString() : "")
                    .setErrorMessage(t.getMessage()));
        }
    }
}
