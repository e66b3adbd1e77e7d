/*
 * Posts event batches to an analytics endpoint chosen by the configured environment. The
 * constructor reads the ssid first, builds the base URL from the environment name and that ssid,
 * and creates a Retrofit service. sendEvent enqueues one asynchronous POST with the ssid as a path
 * value and the list as the body. It routes success, HTTP error and transport failure to the
 * matching callback method.
 */
package com.zensavo.moddatatracking.data.sender.sebanalytics;

import android.content.Context;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.DataTrackingModuleConfig;
import com.zensavo.moddatatracking.R;
import com.zensavo.moddatatracking.data.beans.Event;
import com.zensavo.moddatatracking.data.beans.EventsList;
import com.zensavo.moddatatracking.data.sender.RetrofitClient;
import com.zensavo.moddatatracking.data.sender.Sender;
import com.zensavo.moddatatracking.utils.DataTrackingLogger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SebAnalyticsSender implements Sender {
    private String mSsid;
    private SebAnalyticsService mService;

    public SebAnalyticsSender(Context context,
                              DataTrackingModuleConfig dataTrackingModuleConfig) {

        // Must be set before buildSebAnaUrl runs below, since that method appends mSsid to the
        // base URL; if this line moved after it, the URL would contain the text "null".
        mSsid = dataTrackingModuleConfig.getSsid();

        mService = RetrofitClient.createService(context,
                buildSebAnaUrl(context, dataTrackingModuleConfig.getEnvironment()),
                SebAnalyticsService.class,
                dataTrackingModuleConfig.isChuckInspectorEnabled());
    }

    @Override
    public void sendEvent(final List<Event> eventList, final SenderCallback<List<Event>> callback) {
        mService.sendEventDataTracking(mSsid, new EventsList(eventList)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                DataTrackingLogger.d(response.message());

                // Only a successful status returns the original list; other codes pass the raw
                // response to onErrorReceived.
                if (response.isSuccessful()) {
                    callback.onResponse(eventList, response);
                } else {
                    callback.onErrorReceived(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                DataTrackingLogger.e(t.getMessage());
                callback.onFailure(t);
            }
        });
    }

    @Override
    public Type getType() {
        return Type.KIBANA;
    }

    /**
     * Check which environment is set to return the matching base URL.
     */
    private String buildSebAnaUrl(Context context, String environment){
        // The name is compared, ignoring case, against the dev, prod and int resource strings.
        // Each match yields that URL resource plus the ssid and a trailing slash.
        if(environment.equalsIgnoreCase(context.getString(R.string.seb_analytics_environment_dev))){
            return context.getString(R.string.seb_analytics_url_dev) + mSsid + "/";
        } else if(environment.equalsIgnoreCase(context.getString(R.string.seb_analytics_environment_prod))){
            return context.getString(R.string.seb_analytics_url_prod) + mSsid + "/";
        } else if(environment.equalsIgnoreCase(context.getString(R.string.seb_analytics_environment_int))){
            return context.getString(R.string.seb_analytics_url_int) + mSsid + "/";
        } else {
            // An unknown name is reported to the module's error handler and then thrown, so the
            // constructor fails and no sender is created.
            DataTrackingApi.getInstance().onErrorOccurred(new Throwable("Environment "+environment+" not recognize"));
            throw new IllegalStateException("Environment "+environment+" not recognize");
        }
    }
}
