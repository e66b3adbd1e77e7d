/*
 * Copies an HTTP response into plain values: the request URL, the status code, the reason phrase
 * and an ordered list of header name/value pairs. The data stays readable after the Retrofit
 * response is gone. Everything is set in the constructor and then read through the getters or
 * toString.
 */
package com.zensavo.mod.user.beans;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model of response for error.
 *
 */
public class GSNetworkResponse {
    private final String url;
    private final int status;
    private final String reason;
    private final List<GSNetworkResponseHeader> headers;

    public GSNetworkResponse(Call call, Response response) {

        url = call.request().url().toString();

        status = response.code();

        reason = response.message();

        if (response.headers() != null) {
            Headers headers = response.headers();
            // The index loop keeps header order and repeated names, so two Set-Cookie headers
            // become two entries; the local headers shadows the field, hence this.headers.
            this.headers = new ArrayList<>(headers.size());
            for (int i = 0; i < headers.size(); i++) {
                this.headers.add(new GSNetworkResponseHeader(headers.name(i), headers.value(i)));
            }
        } else {
            // The local from the if branch is out of scope here, so this assigns the field and
            // getHeaders returns null.
            headers = null;
        }
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<GSNetworkResponseHeader> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "GSNetworkResponse{" +
                "url='" + url + '\'' +
                ", status=" + status +
                ", reason='" + reason + '\'' +
                ", headers=" + headers +
                '}';
    }
}
