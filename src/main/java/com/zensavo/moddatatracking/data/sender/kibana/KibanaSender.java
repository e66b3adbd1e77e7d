/*
 * Posts a batch of events to a service whose base URL and auth header come from string resources.
 * The constructor builds the Retrofit service once. Each sendEvent call enqueues one asynchronous
 * POST of the whole list wrapped in EventsList. It then maps the outcome onto the sender callback
 * as success, HTTP error or transport failure.
 */
package com.zensavo.moddatatracking.data.sender.kibana;

import android.content.Context;
import android.util.Pair;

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

public class KibanaSender implements Sender {

    private KibanaService mService;

    public KibanaSender(Context context,
                        DataTrackingModuleConfig dataTrackingModuleConfig) {

        // Header name and value pair handed to the client factory so it goes with the requests it
        // builds.
        Pair<String, String> authHeader = new Pair<>(context.getString(R.string.kibana_api_key),
                context.getString(R.string.kibana_api_value));

        mService = RetrofitClient.createService(context,
                context.getString(R.string.kibana_api_url),
                KibanaService.class,
                dataTrackingModuleConfig.isChuckInspectorEnabled(),
                authHeader);
    }

    @Override
    public void sendEvent(final List<Event> eventList, final SenderCallback<List<Event>> callback) {
        // Returns at once; the callback fires later, when Retrofit delivers the result.
        mService.sendEventDataTracking(new EventsList(eventList)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                DataTrackingLogger.d(response.message());

                // Only a successful status hands the original list back as delivered; other codes
                // pass the raw response to onErrorReceived.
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
}
