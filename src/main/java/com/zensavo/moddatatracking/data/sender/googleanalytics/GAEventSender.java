/*
 * Forwards page-load events to Google Analytics as screen views. The constructor builds one
 * tracker from the module config and an integer resource for the session timeout. sendEvent walks
 * the batch, and for each page-load event sets the screen name from getScreenName and the user id
 * on the tracker before sending a screen-view hit. Other event types are skipped, and the callback
 * gets the whole list with a null response once the loop ends.
 */
package com.zensavo.moddatatracking.data.sender.googleanalytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zensavo.moddatatracking.DataTrackingModuleConfig;
import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.R;
import com.zensavo.moddatatracking.data.beans.Event;
import com.zensavo.moddatatracking.data.sender.Sender;

import java.util.List;
import java.util.Map;

public class GAEventSender implements Sender {
    private Tracker mTracker;

    public GAEventSender(Context context, DataTrackingModuleConfig dataTrackingModuleConfig) {
        // Each sender instance gets its own tracker from GoogleAnalytics.getInstance, keyed by the
        // configured tracking id.
        mTracker = GoogleAnalytics.getInstance(context).newTracker(dataTrackingModuleConfig.getGoogleAnalyticsTrackingId());
        mTracker.enableAutoActivityTracking(dataTrackingModuleConfig.isGoogleAnalyticsAutoActivityTrackingEnabled());
        mTracker.setSessionTimeout(context.getResources().getInteger(R.integer.ga_sessionTimeout));
    }

    @Override
    public void sendEvent(List<Event> eventList, SenderCallback<List<Event>> callback) {
        for (Event event : eventList) {
            if (isGoogleAnalyticsEventRealm(event)) {
                mTracker.setScreenName(getScreenName(event));
                // Values set on the tracker stay for later hits, so each event overwrites the
                // screen name and this field before its own hit is sent.
                mTracker.set("&ea", event.getUser().getUserId());
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        }
        // Called synchronously after the loop, whatever happened to each hit, because hits are
        // handed to the tracker rather than awaited, so there is no response object to pass.
        callback.onResponse(eventList, null);
    }

    private boolean isGoogleAnalyticsEventRealm(Event event) {
        return EventType.MOBILEPAGELOAD.equals(event.getEventType());
    }

    private String getScreenName(Event event) {
        StringBuilder screenNameBuilder = new StringBuilder(event.getContext().getApplicationMarket());
        String[] screenNameArray = new String[3];
        int i = 0;
        for (Map.Entry<EventParamKey, String> entry : event.getEventParams().entrySet()) {
            if (entry.getKey().equals(EventParamKey.MOBILEPAGELOAD_PARAM_SECTION_LABEL)) {
                screenNameArray[0] = entry.getValue();
            } else if (entry.getKey().equals(EventParamKey.MOBILEPAGELOAD_PARAM_ELEMENT_TYPE)) {
                screenNameArray[1] = entry.getValue();
            } else if (entry.getKey().equals(EventParamKey.MOBILEPAGELOAD_PARAM_ELEMENT_LABEL)) {
                screenNameArray[2] = entry.getValue();
            }
        }
        // Appends the slots in order and stops at the first empty one, so the element label is
        // dropped when the element type is missing. Example: market "android", section "my
        // account", type "edit" and no label give "android/my-account/edit".
        while (screenNameArray.length > i && screenNameArray[i] != null) {
            screenNameBuilder.append("/").append(screenNameArray[i].replace(" ", "-"));
            i++;
        }
        return screenNameBuilder.toString();
    }

    @Override
    public Type getType() {
        return Type.GOOGLEANA;
    }
}
