/*
 * Retrofit interface that POSTs an EventsList body to a path with the ssid filled into its
 * placeholder.
 */
package com.zensavo.moddatatracking.data.sender.sebanalytics;

import com.zensavo.moddatatracking.data.beans.EventsList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SebAnalyticsService {

    @POST("/v2/events/{ssid}")
    Call<Void> sendEventDataTracking(@Path("ssid") String ssid, @Body EventsList eventsList);

}
