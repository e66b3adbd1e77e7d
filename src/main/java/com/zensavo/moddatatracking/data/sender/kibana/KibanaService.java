/*
 * Retrofit interface that POSTs an EventsList body to a path under the base URL.
 */
package com.zensavo.moddatatracking.data.sender.kibana;

import com.zensavo.moddatatracking.data.beans.EventsList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface KibanaService {

    @POST("debug/v2/events/")
    Call<Void> sendEventDataTracking(@Body EventsList eventsList);
}
