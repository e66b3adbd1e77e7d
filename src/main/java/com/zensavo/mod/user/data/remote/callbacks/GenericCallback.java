/*
 * Adapts a Retrofit Callback to GSDCPCallback and logs server and network errors to the event
 * collector. A 2xx answer passes the typed body, call and response to the caller as a GSResponse.
 * A non-2xx answer or a transport failure becomes a GSNetworkError, and once the caller has been
 * notified, an analytics event is recorded.
 */
package com.zensavo.mod.user.data.remote.callbacks;

import com.zensavo.mod.user.analytics.events.NetworkErrorEvent;
import com.zensavo.mod.user.analytics.events.ServerErrorEvent;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSResponse;
import com.zensavo.modeventcollector.GSEventCollector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Track request and responses on the server
 *
 * @param <T> type of response body
 */
public class GenericCallback<T> implements Callback<T> {

    private final GSDCPCallback<T> callback;

    public GenericCallback(GSDCPCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            callback.onResponse(new GSResponse<>(response.body(), call, response));
        } else {
            GSNetworkError error = new GSNetworkError(call, response);
            // The caller is notified before the event is logged, so logging never delays or blocks
            // the error callback.
            callback.onFailure(error);

            // Logging server error when an unsuccessful response has been received
            GSEventCollector eventCollector = GSUserManager.getInstance().getEventCollector();
            // With no event collector configured, nothing is logged, and the caller has already
            // been notified.
            if (eventCollector != null) {
                // setErrorType gets null when the error carries no parsed DCP error, for example a
                // body that is not in DCP format.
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
            // With no underlying cause, the fixed text "Unknown cause" is recorded. Otherwise the
            // cause's toString is used.
            eventCollector.collectEvent(new NetworkErrorEvent()
                    .setErrorCause(t.getCause() == null ? "Unknown cause" : t.getCause().toString())
                    .setErrorMessage(t.getMessage()));
        }
    }
}
