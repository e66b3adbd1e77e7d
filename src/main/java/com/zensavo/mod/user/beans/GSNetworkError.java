/*
 * Turns a failed network call into a record of the request URL, a message, an optional copy of the
 * HTTP response and an optional GSDcpError parsed from the JSON body. There are three
 * constructors: one for an HTTP response, one for a call that threw, and one for a bare throwable.
 * Each field is set once in a constructor and afterwards only read through the getters.
 */
package com.zensavo.mod.user.beans;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Network error model.
 *
 */
public class GSNetworkError {
    private final static String TAG = GSNetworkError.class.getSimpleName();

    /**
     * Null only when built from the throwable-only constructor, which has no call to take a URL
     * from.
     */
    private final String mUrl;
    private final GSNetworkResponse mResponse;
    private final String mMessage;
    private GSDcpError mError;

    public GSNetworkError(Call call, Response response) {
        mUrl = call.request().url().toString();

        // A copy of status, reason and headers is kept only when the response carries an error
        // body; otherwise getResponse returns null.
        if (response.errorBody() != null) {
            mResponse = new GSNetworkResponse(call, response);
        } else {
            mResponse = null;
        }

        mMessage = response.message();

        // A non-null converted body makes the raw response body the parse source; the error body
        // is used only when there is no converted body.
        if (response.body() != null){
            mError = buildErrorFromResponseBody(response.raw().body());
        } else if (response.errorBody() != null) {
            mError = buildErrorFromResponseBody(response.errorBody());
        } else {
            mError = null;
        }
    }

    public GSNetworkError(Call call, Throwable t) {
        mUrl = call.request().url().toString();
        mResponse = null;
        mMessage = t.getMessage();
        mError = null;
    }

    public GSNetworkError(Throwable t) {
        mUrl = null;
        mResponse = null;
        mMessage = t.getMessage();
        mError = null;
    }

    private static GSDcpError buildErrorFromResponseBody(ResponseBody body) {
        Gson gson = new Gson();
        GSDcpError dcpError;

        try {
            // Reading with string() consumes the body, so it is parsed once here; any of the four
            // caught failures yields null, and callers must null-check getDcpError.
            dcpError = gson.fromJson(body.string(), GSDcpError.class);
        } catch(IOException |JsonSyntaxException | NullPointerException | IllegalStateException er) {
            // This concatenates the ResponseBody object itself, not its text, since the text may
            // already have been consumed.
            Log.w(TAG, "Get unexpected error response when trying to parse NetworkError : " + body);
            dcpError = null;
        }

        return dcpError;
    }

    public String getUrl() {
        return mUrl;
    }

    public GSNetworkResponse getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public GSDcpError getDcpError() {
        return mError;
    }
}
